/*
 * Dismisses the one dialog it was built with whenever its view is clicked.
 */
package com.brasaren.ammobile.ui.product

import android.app.Dialog
import android.view.View

class CloseDialogListener constructor(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
