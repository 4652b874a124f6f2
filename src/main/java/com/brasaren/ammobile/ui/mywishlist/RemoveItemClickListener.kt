/*
 * Opens a remove confirmation for one cart row, in Hindi or English by the saved language setting;
 * its confirm button hands this listener to RemoveConfirmListener, which reads the holder, view
 * model and row item through these internal fields.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.app.AlertDialog
import android.view.View
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ui.mywishlist.data.CommonListViewModel
import com.brasaren.ammobile.ui.mywishlist.data.ResponseList
import com.brasaren.ammobile.utils.ProfileManager

internal class RemoveItemClickListener(
        internal val holder: CommonActivity.myCartAdapter.ViewHolder,
        internal val viewModel: CommonListViewModel?,
        internal val offers: ResponseList
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only the exact value "hi" selects Hindi; any other value gives English.
        val isHindi = ProfileManager.getLanguagePref(holder.itemView.ctx!!) == "hi"
        val title: String
        val message: String
        val confirmButton: String
        val cancelButton: String
        if (isHindi) {
            title = "आइटम निकालें"
            message = "क्या आप वाकई इस आइटम को निकालना चाहते हैं?"
            confirmButton = "निकालें"
            cancelButton = "रद्द करें"
        } else {
            title = "Remove Item"
            message = "Are you sure you want to remove this item?"
            confirmButton = "Remove"
            cancelButton = "Cancel"

        }

        // The cancel button has no listener, so it only closes the dialog.
        AlertDialog.Builder(holder.itemView.ctx)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmButton, RemoveConfirmListener(this))
                .setNegativeButton(cancelButton, null)
                .show()
    }

}
