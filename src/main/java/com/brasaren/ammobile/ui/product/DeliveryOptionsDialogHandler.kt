/*
 * Handles a pick in the first dialog by opening a second list of delivery options, whose handler
 * receives the picked index to choose the payment path.
 */
package com.brasaren.ammobile.ui.product

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.brasaren.ammobile.R

import kotlin.Function3

class DeliveryOptionsDialogHandler(val activity: ProductDetailsActivity) : Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        MaterialDialog(activity)
                .title(text = "Select Delivery Options")
                .listItems(R.array.choose_delivery, waitForPositiveButton = false,
                        selection = DeliveryOptionSelectionHandler(activity, index)
                )
                .negativeButton(R.string.Cancel)
                .show()
        // The first dialog is dismissed only after the second one is shown.
        dialog.dismiss()

    }
}
