/*
 * Runs the removal after the user confirms. With a connection, it asks the view model to remove
 * the entry by its mappingId as a string. Without one, it shows a short toast and removes nothing.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.content.DialogInterface
import android.widget.Toast
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.hasConnection

class CommonListRemoveConfirmListener(private val outer: CommonListRemoveClickListener)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, button: Int) {
        if (outer.holder.itemView.ctx.hasConnection()) {
            // When viewModel is null, the safe call does nothing and no removal happens.
            outer.viewModel?.removeItems(outer.offers.mappingId.toString())
        } else Toast.makeText(outer.holder.itemView.ctx, R.string.err_internet_connection
                , Toast.LENGTH_SHORT).show()
    }
}
