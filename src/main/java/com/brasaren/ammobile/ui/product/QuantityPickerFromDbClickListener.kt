/*
 * Shows a quantity list built from the qty array resource. Picking an entry writes "Qty: " plus
 * its one-based position into the qty label, so index 0 gives "Qty: 1". The cart and buy-now
 * listeners later parse that text.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.brasaren.ammobile.R

//quantity select
internal class QuantityPickerFromDbClickListener(private val outer: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        MaterialDialog(outer.activity!!)
            .title(text = "Qty")
            .listItems(res = R.array.qty, waitForPositiveButton = false) { dialog, index, _ ->
                (outer.activity.findViewById(R.id.qty) as TextView).setText("Qty: " + (index + 1))
                // With waitForPositiveButton false, a tap on an item applies at once and closes
                // the dialog.
                dialog.dismiss()
            }
            .negativeButton(R.string.Cancel)
            .show()
    }
}
