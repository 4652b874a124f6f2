package com.brasaren.ammobile.ui.product

import android.view.View
import org.jetbrains.anko.startActivity

/**
 * Opens details for the second compared product; throws if compareProduct is null or has fewer
 * than two entries.
 */
class CompareSecondClickListener(private val owner: OverViewFromDbOwner) : View.OnClickListener {


    override fun onClick(view: View?) {
        owner.activity.startActivity<ProductDetailsActivity>(
            "productId" to owner.activity.compareProduct!![1].productId.toString(),
            "productcode" to owner.activity.compareProduct!![1].productMetaCode.toString(),
            "productMetaId" to owner.activity.compareProduct!![1].productMetaId.toString()
        )
    }

}
