/*
 * Opens a new ProductDetailsActivity for the first compared product, passing its id, code and meta
 * id as string extras.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import org.jetbrains.anko.startActivity

internal class CompareFirstFromDbClickListener(private val parent: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        // productId and productMetaId must be non-null, or the tap throws.
        parent.activity.startActivity<ProductDetailsActivity>(
                "productId" to parent.activity.compareProduct!![0].productId!!.toString(),
                "productcode" to parent.activity.compareProduct!![0].productMetaCode.toString(),
                "productMetaId" to parent.activity.compareProduct!![0].productMetaId!!.toString()
        )
    }
}
