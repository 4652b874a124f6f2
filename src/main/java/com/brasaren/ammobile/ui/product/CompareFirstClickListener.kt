/*
 * Opens ProductDetailsActivity for the first product in a comparison when its view is clicked. The
 * primary constructor reads that product from a GetProductDetails response and launches through
 * the ProductObserver's activity. The secondary one leaves both null and instead uses the compare
 * list held by an OverViewFromDbCallback's activity.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import org.jetbrains.anko.startActivity

class CompareFirstClickListener constructor(
    private val observer: ProductObserver?,
    private val bean: GetProductDetails?
) : View.OnClickListener {
    private var owner: OverViewFromDbCallback? = null

    constructor(owner: OverViewFromDbCallback) : this(null, null) {
        this.owner = owner
    }

    override fun onClick(v: View?) {
        // The local copy lets the smart cast hold for the mutable field.
        val owner = owner
        if (owner != null) {
            owner.activity.startActivity<ProductDetailsActivity>(
                "productId" to owner.activity.compareProduct!![0].productId.toString(),
                "productcode" to owner.activity.compareProduct!![0].productMetaCode.toString(),
                "productMetaId" to owner.activity.compareProduct!![0].productMetaId.toString()
            )
            return
        }
        // Reached only without an owner; index 0 must exist.
        val productid = bean?.responseList?.compareProduct!![0].productId.toString()
        val productcode = bean?.responseList?.compareProduct!![0].productMetaCode.toString()
        val productMetaId = bean?.responseList?.compareProduct!![0].productMetaId.toString()
        observer!!.activity.startActivity<ProductDetailsActivity>(
            "productId" to productid,
            "productcode" to productcode,
            "productMetaId" to productMetaId
        )
    }
}
