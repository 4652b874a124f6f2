/*
 * Opens ProductDetailsActivity for the second compared product when clicked. Built with a
 * ProductObserver and GetProductDetails, it reads the product from that response. Built with an
 * OverViewFromDbCallback, it reads the compare list kept on that callback's activity, and this
 * owner path runs first.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import org.jetbrains.anko.startActivity

class CompareSecondClickListener constructor(
    private val observer: ProductObserver?,
    private val bean: GetProductDetails?
) : View.OnClickListener {
    private var owner: OverViewFromDbCallback? = null

    constructor(owner: OverViewFromDbCallback) : this(null, null) {
        this.owner = owner
    }

    override fun onClick(v: View?) {
        // Copying the var into a local val allows the smart cast below.
        val owner = owner
        if (owner != null) {
            owner.activity.startActivity<ProductDetailsActivity>(
                "productId" to owner.activity.compareProduct!![1].productId.toString(),
                "productcode" to owner.activity.compareProduct!![1].productMetaCode.toString(),
                "productMetaId" to owner.activity.compareProduct!![1].productMetaId.toString()
            )
            return
        }
        // Only without an owner; the list needs at least two entries.
        val productid = bean?.responseList?.compareProduct!![1].productId.toString()
        val productcode = bean?.responseList?.compareProduct!![1].productMetaCode.toString()
        val productMetaId = bean?.responseList?.compareProduct!![1].productMetaId.toString()
        observer!!.activity.startActivity<ProductDetailsActivity>(
            "productId" to productid,
            "productcode" to productcode,
            "productMetaId" to productMetaId
        )
    }
}
