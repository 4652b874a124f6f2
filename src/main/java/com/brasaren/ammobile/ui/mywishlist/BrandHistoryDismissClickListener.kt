package com.brasaren.ammobile.ui.mywishlist

import android.app.Dialog
import android.view.View

/**
 * Dismisses the dialog it was given on click; it serves as the offer dialog's close icon.
 */
class BrandHistoryDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
