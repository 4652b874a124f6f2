/*
 * Shows the offers of one home section, each as a cell with its offer image. The display value
 * chooses the cell background. Taps are routed by isLandingPage and productOfferType: product
 * offers open the product page, other landing-page offers open the offer list titled with
 * sectionName, and anything else shows a toast.
 */
package com.brasaren.ammobile.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ui.home.data.consumerapp.Product
import com.brasaren.ammobile.ui.product.OffersLandScapeActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import kotlinx.android.synthetic.main.item_home2.view.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * display and sectionName apply to every cell of this adapter, and each bind passes them to the
 * holder.
 */
class HomeOfferGridAdapter(var display:Int, var sectionName:String, private val data: ArrayList<Product>) : RecyclerView.Adapter<HomeOfferGridAdapter.ChildViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return ChildViewHolder(inflate(parent, R.layout.item_home2))
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.bindHolder(data[position],sectionName,display)
    }

    override fun getItemCount(): Int = data.size

    class ChildViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindHolder(data: Product, sectionName: String, display:Int) {
            // Only display 2 uses the bgcategory drawable. Any other value, such as 1, gets a
            // plain grey background.
            if(display ==2) {
                itemView.ll_catelogitem.background = getCtx(itemView).resources.getDrawable(R.drawable.bgcategory)
            }else{
                itemView.ll_catelogitem.setBackgroundColor(getCtx(itemView).resources.getColor(R.color.grey))
            }
                Glide.with(getCtx(itemView)).load(data.offerImage).into(itemView.producticons)
            itemView.setOnClickListener {
                // Product offers open the product page, landing-page offers open the offer list
                if(data.isLandingPage==0 && data.productOfferType == 1)
                {
                    if(data.productMetaId != null )
                    {
                        // Offers carry no meta code, so productcode is always sent as "0".
                        getCtx(itemView).startActivity<ProductDetailsActivity>("productId" to data.productId.toString(), "productcode" to "0", "productMetaId" to data.productMetaId.toString())

                    }else{
                        // A missing productMetaId is sent as "0", so the extra is never absent.
                        getCtx(itemView).startActivity<ProductDetailsActivity>("productId" to data.productId.toString(), "productcode" to "0", "productMetaId" to "0")
                    }

                }else if(data.isLandingPage != 0){
                    getCtx(itemView).startActivity<OffersLandScapeActivity>("offersId" to data.offerId.toString(),"offerType" to data.productOfferType.toString(),"productName" to sectionName)
                }else{
                    // Reached only when isLandingPage is 0 and productOfferType is not 1, for
                    // example type 2.
                    getCtx(itemView).toast("Invalid Offer")
                }


            }
        }
    }
}
