/*
 * Opens the product details screen for the third compared product, index 2 of compareProduct,
 * sending its product id, meta code and meta id as string extras; compareProduct must be non-null
 * with at least three entries.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import org.jetbrains.anko.startActivity

class CompareThirdClickListener(private val owner: OverViewFromDbCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.activity.startActivity<ProductDetailsActivity>(
            "productId" to owner.activity.compareProduct!![2].productId.toString(),
            "productcode" to owner.activity.compareProduct!![2].productMetaCode.toString(),
            "productMetaId" to owner.activity.compareProduct!![2].productMetaId.toString()
        )
    }

}
