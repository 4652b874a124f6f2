/*
 * Handles the confirm button of the remove dialog by asking the parent's view model to remove the
 * row's item, or by showing a toast when offline.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.content.DialogInterface
import android.widget.Toast
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.hasConnection

internal class RemoveConfirmListener(
        private val parent: RemoveItemClickListener
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {

        if (hasConnection(parent.holder.itemView.ctx)) {
            // mappingId goes through toInt, so the id sent is integer text; a null view model
            // sends nothing.
            parent.viewModel?.removeItems(
                parent.offers.mappingId.toInt().toString()
            )
        } else {
            Toast.makeText(
                parent.holder.itemView.ctx,
                R.string.err_internet_connection, Toast.LENGTH_SHORT
            ).show()
        }
    }
}
