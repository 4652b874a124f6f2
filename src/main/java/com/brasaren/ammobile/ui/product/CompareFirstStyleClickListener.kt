/*
 * Opens a new ProductDetailsActivity for the first compared product, passing its productId,
 * productMetaCode (under the key "productcode") and productMetaId as string extras.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import org.jetbrains.anko.startActivity

class CompareFirstStyleClickListener(private val observer: ProductObserver, private
val details: GetProductDetails?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Requires details, responseList and compareProduct to be non-null and the list to be
        // non-empty, or the !! or the index 0 throws.
        observer.activity.startActivity<ProductDetailsActivity>(
            "productId" to details?.responseList?.compareProduct!![0].productId.toString(),
            "productcode" to details?.responseList?.compareProduct!![0].productMetaCode.toString(),
            "productMetaId" to details?.responseList?.compareProduct!![0].productMetaId.toString()
        )
    }
}
