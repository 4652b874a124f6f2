/*
 * When tapped, marks the colour tab as selected and the style tab as unselected. Then, only when a
 * connection exists, it asks the activity's view model for the colour list of the product
 * currently shown. The branches choose which RAM and storage values to send from how many entries
 * productDetails.metKeyValue holds. When offline, only the two tab backgrounds change and nothing
 * is requested.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.LinearLayout
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.utils.ProfileManager

// Highlights the colour tab and loads the colours for the current RAM/storage variant ("na" when unknown).
internal class ColorClickListener(private val parent: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        // The backgrounds are set before the connection check, so the tabs switch even when no
        // request follows.
        parent.activity.findViewById<LinearLayout>(R.id.ll_color).background =
                parent.activity.resources.getDrawable(R.drawable.shapehover)
        parent.activity.findViewById<LinearLayout>(R.id.ll_style).background =
                parent.activity.resources.getDrawable(R.drawable.shape)
        if (parent.activity.hasConnection()) {
            // Three entries: RAM is read from index 2 and storage from index 0, and both must be
            // non-empty. For example, size 3 with an empty RAM fails here, also fails the size-2
            // test below, and ends in the last branch with "na" for both.
            if ((parent.activity.productDetails != null && parent.activity.productDetails?.metKeyValue != null) && parent.activity.productDetails?.metKeyValue!!.size == 3 && !parent.activity.productDetails?.metKeyValue!![2].ram.isNullOrEmpty() && !parent.activity.productDetails?.metKeyValue!![0].storage.isNullOrEmpty()) {
                parent.activity.mViewModel.getColorlist(
                        parent.activity.productDetails?.productId.toString(),
                        parent.activity.productDetails?.metKeyValue!![2].ram.toString(),
                        ProfileManager.getUserId(parent.activity.applicationContext).toString(),
                        parent.activity.productDetails?.metKeyValue!![0].storage.toString()
                )
            } else if ((parent.activity.productDetails != null && !parent.activity.productDetails?.metKeyValue.isNullOrEmpty()) && parent.activity.productDetails?.metKeyValue!!.size == 2 && !parent.activity.productDetails?.metKeyValue!![0].storage.isNullOrEmpty()) {
                // Two entries: only the storage at index 0 is sent.
                parent.activity.mViewModel.getColorlist(
                        parent.activity.productDetails?.productId.toString(),
                        "na",
                        ProfileManager.getUserId(parent.activity.applicationContext).toString(),
                        parent.activity.productDetails?.metKeyValue!![0].storage.toString()
                )
            } else {
                // Also reached when productDetails is null; productId then turns into the text
                // "null" through Kotlin's nullable toString.
                parent.activity.mViewModel.getColorlist(
                        parent.activity.productDetails?.productId.toString(),
                        "na",
                        ProfileManager.getUserId(parent.activity.applicationContext).toString(),
                        "na"
                )
            }

        }
    }
}
