/*
 * Opens the dialer prefilled with the number from ProfileManager.getRetailerPhone, reached through
 * the parent dialog listener's list item context.
 */
package com.brasaren.ammobile.ui.product

import android.content.Intent
import android.net.Uri
import android.view.View
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.utils.ProfileManager

class CallRetailerListener constructor(
    private val parent: HistoryDialogListener
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // ACTION_DIAL shows the number without placing the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + (ProfileManager.getRetailerPhone(parent.holder.itemView.ctx!!)))
        parent.holder.itemView.ctx.startActivity(callIntent)
    }
}
