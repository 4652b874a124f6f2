/*
 * Opens a "Qty" list dialog built from the R.array.qty items and writes the chosen position into
 * the product screen's quantity label as "Qty: n", the form BookNowClickListener later splits on
 * the colon.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.brasaren.ammobile.R

internal class QuantityPickerClickListener(
    private val observer: ProductObserver,
) : View.OnClickListener  {

    override fun onClick(v: View?) {
        MaterialDialog(
            observer.activity
        )
            .title(null, "Qty")
            .listItems(R.array.qty,null, null,false) { dialog, index, text ->

                val qty = observer.activity.findViewById<TextView>(R.id.qty)
                // The index is zero-based, so the first item yields "Qty: 1".
                val strings = "Qty: "+(index+1)
                qty.text=strings

                dialog.dismiss()
            }
            .negativeButton(R.string.Cancel, null, null)
            .show()
    }

}
