/*
 * Opens a new ProductDetailsActivity for the second compared product, passing its id, code and
 * meta id as string extras.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import org.jetbrains.anko.startActivity

internal class CompareSecondFromDbClickListener(private val parent: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reads index 1, so compareProduct needs two entries with non-null ids.
        parent.activity.startActivity<ProductDetailsActivity>(
                "productId" to parent.activity.compareProduct!![1].productId!!.toString(),
                "productcode" to parent.activity.compareProduct!![1].productMetaCode.toString(),
                "productMetaId" to parent.activity.compareProduct!![1].productMetaId!!.toString()
        )
    }
}
