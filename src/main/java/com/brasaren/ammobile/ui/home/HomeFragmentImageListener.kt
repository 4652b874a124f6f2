/*
 * Binds new-arrival carousel slides from the fragment's newArrivalList, which is read by slide
 * position. Each slide loads offerImage with a placeholder. A click opens the product screen or
 * the image dialog, depending on image_type.
 */
package com.brasaren.ammobile.ui.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ui.home.data.module.NewArrivale
import com.brasaren.ammobile.ui.product.ProductActivity
import com.brasaren.ammobile.utils.WodDialogActivity
import com.synnapps.carouselview.ImageListener
import org.jetbrains.anko.startActivity

private class HomeFragmentImageListener(private val fragment: HomeFragment) : ImageListener {
    override fun setImageForPosition(position: Int, imageView: ImageView) {
        imageView.setOnClickListener {
            // An image_type of 1 opens ProductActivity with an empty name and the product id as a
            // string. Any other value shows offerImage in the dialog.
            if (fragment.newArrivalList[position].image_type == 1) {
                fragment.activity?.startActivity<ProductActivity>(
                        "productName" to "",
                        "productId" to "${fragment.newArrivalList[position].productId}")
            } else {
                fragment.activity?.startActivity<WodDialogActivity>(
                        "ImageUrl" to fragment.newArrivalList[position].offerImage)
            }
        }
        // The activity!! calls throw if the fragment is detached when a slide is bound.
        if (fragment.newArrivalList[position].image_type == 1) {
            Glide.with(fragment.activity!!).load(fragment.newArrivalList[position].offerImage).placeholder(R.drawable.placeholder).into(imageView)
        } else {
            Glide.with(fragment.activity!!).load(fragment.newArrivalList[position].offerImage).placeholder(R.drawable.placeholder).into(imageView)
        }
    }

}
