/*
 * On click, launches ProductDetailsActivity for the compare list's third product, taken from the
 * GetProductDetails response, with its productId, productMetaCode and productMetaId sent as
 * strings.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import org.jetbrains.anko.startActivity

class CompareThirdStyleClickListener constructor(
    private val observer: ProductObserver,
    private val bean: GetProductDetails?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same index as CompareLastClickListener, so three or more compare entries are needed.
        val productid = bean?.responseList?.compareProduct!![2].productId.toString()
        val productcode = bean?.responseList?.compareProduct!![2].productMetaCode.toString()
        val productMetaId = bean?.responseList?.compareProduct!![2].productMetaId.toString()
        observer.activity.startActivity<ProductDetailsActivity>(
            "productId" to productid,
            "productcode" to productcode,
            "productMetaId" to productMetaId
        )
    }
}
