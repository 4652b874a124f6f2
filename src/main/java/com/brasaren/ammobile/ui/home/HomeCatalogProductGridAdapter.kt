/*
 * Binds a list of catalog products to grid cells inflated from item_home2, one cell per list
 * entry. Each bind writes a price ribbon, chooses one of two image layouts from the display value,
 * loads the first product image with Glide, and makes the cell open ProductDetailsActivity on tap.
 * A display value of 2 uses producticons with a gradient background and 14sp ribbon text. Any
 * other value uses imvproducticons on grey with 10sp text. The display value is read at bind time,
 * so a new value shows only in cells bound after the change.
 */
package com.brasaren.ammobile.ui.home

import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.home.data.consumerapp.Product
import com.brasaren.ammobile.ui.product.ProductDetailsActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.item_home2.view.*

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.startActivity

/**
 * The adapter holds the caller's list itself, so item count and positions follow that list as it
 * stands at each call.
 */
class HomeCatalogProductGridAdapter(
    var display: Int,
    private val data: ArrayList<Product>
    ) : RecyclerView.Adapter<HomeCatalogProductGridAdapter.ChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return ChildViewHolder(parent.inflate(R.layout.item_home2))
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.bindHolder(data[position],display)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ChildViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindHolder(data: Product, display: Int) {
            // The first positive field, checked in the order absolutePrice, discountPercentage,
            // discountValue, decides the effective price. When none of them is positive, outPrice
            // is shown unchanged.
            itemView.ribbon.show()

            // Ribbon shows the struck-through list price followed by the effective price
            if(data.absolutePrice!! > 0){
                itemView.ribbon.text = Html.fromHtml(
                    "<strike>₹${data.inPrice?.toInt()}</strike> "+
                            "₹${data.absolutePrice.toInt()}")
            }else if(data.discountPercentage!! > 0){
                // The discount is taken off outPrice and truncated. For example, outPrice 500 at
                // 10 percent gives amt 50 and shows ₹450. Likewise, 199 at 15 percent gives 29.85,
                // which truncates to 29 and shows ₹170.
                val amt = (data.outPrice!! * (data.discountPercentage!!.toDouble() / 100f)).toInt()
                itemView.ribbon.text = Html.fromHtml(
                    "<strike>₹${data.inPrice?.toInt()}</strike> "+
                            "₹${(data.outPrice!! - amt).toInt()}")
            }else if(data.discountValue!! > 0){
                itemView.ribbon.text = Html.fromHtml(
                    "<strike>₹${data.inPrice?.toInt()}</strike> "+
                            "₹${(data.outPrice!! - data.discountValue!!.toDouble()).toInt()}")
            }else{
                itemView.ribbon.text = Html.fromHtml(
                    "<strike>₹${data.inPrice?.toInt()}</strike> "+
                        "₹${data.outPrice.toInt()}")
            }

            // Both branches set visibility, text size and background on every bind, because
            // recycled holders keep whatever the previous bind left on them.
            if(display == 2){
                itemView.imvproducticons.gone()
                itemView.producticons.show()
                itemView.ribbon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                itemView.ll_catelogitem.background = itemView.ctx.resources.getDrawable(R.drawable.gradient)
                // Reads the first image if there is one; when there is none or the URL is empty,
                // no load is made and the view keeps whatever
                // it showed before.
                if (!data.images.getOrNull(0)?.image.isNullOrEmpty()) {
                    Glide.with(itemView.ctx)
                        .load(data.images.get(0).image)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.producticons)
                }
            }else{
                itemView.producticons.gone()
                itemView.imvproducticons.show()
                itemView.ribbon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                itemView.ll_catelogitem.backgroundColor = itemView.ctx.resources.getColor(R.color.grey)
                itemView.imvproducticons.backgroundColor = itemView.ctx.resources.getColor(R.color.grey)
                if (!data.images.getOrNull(0)?.image.isNullOrEmpty()) {
                    Glide.with(itemView.ctx)
                        .load(data.images.get(0).image)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.imvproducticons)
                }
            }
            itemView.productname.show()
            itemView.productname.text = data.productName
            // The listener is replaced on each bind, so a recycled cell opens the product it
            // currently shows. The three identifiers travel to ProductDetailsActivity as strings.
            itemView.setOnClickListener {
                itemView.ctx.startActivity<ProductDetailsActivity>(
                    "productId" to data.productId.toString(),
                    "productcode" to data.productMetaCode.toString(),
                    "productMetaId" to data.productMetaId.toString()
                )
            }
        }
    }
}
