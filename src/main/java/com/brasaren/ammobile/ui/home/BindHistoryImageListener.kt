/*
 * Binds each carousel slide of an offer section by loading its offer image and adding a click
 * handler that picks a destination from the offer's fields. The choice depends on offerImageType,
 * is_landing_page, product_offer_type and product_meta_id. A click opens the image dialog, a
 * product details screen, an "Invalid Offer" toast or the offers landscape screen. The holder only
 * supplies the context.
 */
package com.brasaren.ammobile.ui.home

import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ui.home.data.module.newhome.SectionDatum
import com.brasaren.ammobile.ui.product.OffersLandScapeActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.utils.WodDialogActivity
import com.synnapps.carouselview.ImageListener
import org.jetbrains.anko.startActivity

private class BindHistoryImageListener(private val holder: HomeFragment.HomeAdapters.ViewHolder, private val offers: SectionDatum) : ImageListener {
    override fun setImageForPosition(position: Int, imageView: ImageView) {
        imageView.setOnClickListener {
            // A null offerImageType or any value other than 1 treats the slide as a plain picture
            // and shows offerImage in the dialog activity.
            if (offers.offerProduct[position].offerImageType == null || offers.offerProduct[position].offerImageType != 1) {
                holder.itemView.getCtx()?.let {
                    it.startActivity<WodDialogActivity>("ImageUrl" to offers.offerProduct[position].offerImage)
                }
            } else {
                // With is_landing_page 0, product_offer_type 1 and a product_meta_id present, the
                // slide opens product details carrying that meta id.
                if (offers.offerProduct[position].is_landing_page != null && offers.offerProduct[position].is_landing_page == 0 && offers.offerProduct[position].product_offer_type == 1 && offers.offerProduct[position].product_meta_id != null) {
                    holder.itemView.getCtx().startActivity<ProductDetailsActivity>("productId" to offers.offerProduct[position].productId.toString(), "productcode" to "0", "productMetaId" to offers.offerProduct[position].product_meta_id.toString())

                } else if (offers.offerProduct[position].is_landing_page != null && offers.offerProduct[position].is_landing_page == 0 && offers.offerProduct[position].product_offer_type == 1) {
                    // Same case without a meta id, so "0" is sent as productMetaId.
                    holder.itemView.getCtx().startActivity<ProductDetailsActivity>("productId" to offers.offerProduct[position].productId.toString(), "productcode" to "0", "productMetaId" to "0")

                } else if (offers.offerProduct[position].is_landing_page != null && offers.offerProduct[position].is_landing_page == 0) {
                    // Reached when is_landing_page is 0 but product_offer_type is not 1.
                    Toast.makeText(holder.itemView.getCtx(), "Invalid Offer", Toast.LENGTH_SHORT).show()

                } else {
                    // Reached when is_landing_page is null or not 0, passing the offer id, offer
                    // type and section name as strings.
                    holder.itemView.getCtx().startActivity<OffersLandScapeActivity>(
                            "offersId" to offers.offerProduct[position].offerId.toString(),
                            "offerType" to offers.offerProduct[position].product_offer_type.toString(),
                            "productName" to offers.offerSectionName)
                }

            }


        }


        // Runs on every bind, whatever the click outcome, and shows the placeholder drawable until
        // the image loads.
        Glide.with(holder.itemView.getCtx()).load(offers.offerProduct[position].offerImage).placeholder(R.drawable.placeholder).into(imageView)

    }

}
