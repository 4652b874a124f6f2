/*
 * Opens a new ProductDetailsActivity for the third compared product, passing its id, code and meta
 * id as string extras.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import org.jetbrains.anko.startActivity

internal class CompareThirdFromDbClickListener(private val parent: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reads index 2, so compareProduct needs three entries with non-null ids.
        parent.activity.startActivity<ProductDetailsActivity>(
                "productId" to parent.activity.compareProduct!![2].productId!!.toString(),
                "productcode" to parent.activity.compareProduct!![2].productMetaCode.toString(),
                "productMetaId" to parent.activity.compareProduct!![2].productMetaId!!.toString()
        )
    }
}
