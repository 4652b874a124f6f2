/*
 * Asks for confirmation before removing a list item. On click it picks Hindi or English strings
 * from the stored language preference. It then shows an AlertDialog whose positive button hands
 * off to CommonListRemoveConfirmListener, which reads this listener's holder, viewModel and offers
 * fields.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.app.AlertDialog
import android.view.View
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ui.mywishlist.data.CommonListViewModel
import com.brasaren.ammobile.ui.mywishlist.data.ResponseList
import com.brasaren.ammobile.utils.ProfileManager

class CommonListRemoveClickListener(val holder: CommonActivity.CommonListAdapter.ViewHolder,
                                    val viewModel: CommonListViewModel?,
                                    val offers: ResponseList)
    : View.OnClickListener {
    override fun onClick(picker: View) {
        val title: String
        val content: String
        val deleteMsg: String
        val cancelMsg: String

        val lang = ProfileManager.getLanguagePref(holder.itemView.ctx!!)
        // Only the exact value "hi" selects Hindi; any other preference value falls back to
        // English.
        if (lang == "hi") {
            title = "आइटम निकालें"
            content = "क्या आप वाकई इस आइटम को निकालना चाहते हैं?"
            deleteMsg = "निकालें"
            cancelMsg = "रद्द करें"
        } else {
            title = "Remove Item"
            content = "Are you sure you want to remove this item?"
            deleteMsg = "Remove"
            cancelMsg = "Cancel"
        }

        AlertDialog.Builder(holder.itemView.ctx)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(deleteMsg, CommonListRemoveConfirmListener(this))
                .setNegativeButton(cancelMsg, null).show()
    }

}
