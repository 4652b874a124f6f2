/*
 * Opens the phone dialer for the retailer. On click it builds a tel: URI from the phone number
 * stored in ProfileManager, using the context of the row that owns the offer dialog.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.content.Intent
import android.net.Uri
import android.view.View
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.utils.ProfileManager

class BrandHistoryCallClickListener(private val outer: BrandHistoryDetailsClickListener)
    : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + ProfileManager.getRetailerPhone(outer.holder.itemView.ctx!!))
        outer.holder.itemView.ctx.startActivity(intent)
    }

}
