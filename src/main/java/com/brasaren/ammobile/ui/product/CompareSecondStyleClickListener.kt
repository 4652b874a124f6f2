/*
 * Opens a new product details screen for the second compare product when the view is clicked.
 */
package com.brasaren.ammobile.ui.product

import android.view.View

import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails

import org.jetbrains.anko.startActivity

class CompareSecondStyleClickListener(
        val activity: ProductDetailsActivity,
        val details: GetProductDetails?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 1 is the second compare item, so a null list throws at !! and a list shorter than
        // two throws on get(1).
        activity.startActivity<ProductDetailsActivity>(
                "productId" to details?.responseList?.compareProduct!!.get(1).productId.toString(),
                "productcode" to details?.responseList?.compareProduct!!.get(1).productMetaCode.toString(),
                "productMetaId" to details?.responseList?.compareProduct!!.get(1).productMetaId.toString()
        )
    }
}
