package com.brasaren.ammobile.ui.product

import android.view.View
import org.jetbrains.anko.startActivity

/**
 * Opens details for the first compared product; throws if compareProduct is null or empty.
 */
class CompareFirstClickListener(private val owner: OverViewFromDbOwner) : View.OnClickListener {


    override fun onClick(view: View?) {
        // All three extras go as strings, so the receiving activity must read them as strings and
        // parse them if needed.
        owner.activity.startActivity<ProductDetailsActivity>(
            "productId" to owner.activity.compareProduct!![0].productId.toString(),
            "productcode" to owner.activity.compareProduct!![0].productMetaCode.toString(),
            "productMetaId" to owner.activity.compareProduct!![0].productMetaId.toString()
        )
    }

}
