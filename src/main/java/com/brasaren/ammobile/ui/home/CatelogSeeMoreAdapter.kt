/*
 * Binds catalog products into cells of the item_home2 layout. Each cell shows the product name and
 * its first image. Tapping a cell opens ProductDetailsActivity with the product id, meta code and
 * meta id as string extras. addProduct swaps the whole list and redraws every row. The itemClick
 * function is handed to each holder.
 */
package com.brasaren.ammobile.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.ui.product.data.seemore.ResponseList
import kotlinx.android.synthetic.main.item_home2.view.*
import org.jetbrains.anko.startActivity

class CatelogSeeMoreAdapter(private val data: ArrayList<ResponseList> = ArrayList(),
                            private val itemClick: (ResponseList) -> Unit) : RecyclerView.Adapter<CatelogSeeMoreAdapter.ViewHolder>() {

    /**
     * Replaces the contents rather than appending: passing three items after five leaves exactly
     * three. Every position may change, so the whole set is redrawn.
     */
    fun addProduct(offerData: List<ResponseList>) {
        data.clear()
        data.addAll(offerData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_home2), itemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindHistory(data[position],position)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) : RecyclerView.ViewHolder(v) {

        fun bindHistory(offers: ResponseList, position: Int) {
            // Holders are recycled, so the gradient background is set again on every bind.
            itemView.ll_catelogitem.background = getCtx(itemView).resources.getDrawable(R.drawable.gradient)

            // Only the first image is used. A product with an empty image list skips the load
            // entirely.
            if (offers.images.isNotEmpty()) Glide.with(getCtx(itemView)).load(offers.images[0].image).into(itemView.producticons)
           itemView.productname.show()
            itemView.productname.text = offers.productName
            itemView.setOnClickListener {
                // All three ids are converted to strings, because the extras are read under the
                // keys productId, productcode and productMetaId.
                getCtx(itemView).startActivity<ProductDetailsActivity>("productId" to offers.productId.toString(), "productcode" to offers.productMetaCode.toString(),"productMetaId" to offers.productMetaId.toString())
            }
        }
    }
}
