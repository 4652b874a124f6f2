/*
 * Responds to the style tab by swapping the two tab backgrounds and, when online, asking the view
 * model for the current product's color list. The RAM and storage arguments come from the
 * product's metKeyValue entries, with "na" passed for any value not taken. Offline taps only
 * change the backgrounds.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.LinearLayout
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.utils.ProfileManager

//style tab selected: load the color list for the current variant
internal class StyleTabFromDbClickListener(private val outer: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        val ll = outer.activity.findViewById(R.id.ll_color) as LinearLayout
        // The color tab gets the plain shape and the style tab the hover shape.
        ll.setBackground(outer.activity.getResources().getDrawable(R.drawable.shape))
        val ll_style = outer.activity.findViewById(R.id.ll_style) as LinearLayout
        ll_style.setBackground(outer.activity.getResources().getDrawable(R.drawable.shapehover))
        if (outer.activity.hasConnection()) {
            // With more than two meta entries the RAM comes from entry 2 and storage from entry 0;
            // a missing list falls through to the branches below.
            if ((outer.activity.productDetails?.metKeyValue?.size ?: 0) > 2 && !outer.activity.productDetails?.metKeyValue!!.get(2).ram.isNullOrEmpty()) {
                outer.activity.mViewModel.getColorlist(outer.activity.productDetails?.productId.toString(), outer.activity.productDetails?.metKeyValue!!.get(2).ram, ProfileManager.getUserId(outer.activity.getApplicationContext()).toString(), outer.activity.productDetails?.metKeyValue!!.get(0).storage)

            } else if (outer.activity.productDetails != null && outer.activity.productDetails?.metKeyValue?.size == 2 && !outer.activity.productDetails?.metKeyValue!!.get(0).storage.isNullOrEmpty()) {
                // Exactly two entries with storage at index 0, for example storage "64GB", request
                // colors with RAM "na" and that storage.
                outer.activity.mViewModel.getColorlist(outer.activity.productDetails?.productId.toString(), "na", ProfileManager.getUserId(outer.activity.getApplicationContext()).toString(), outer.activity.productDetails?.metKeyValue!!.get(0).storage)

            } else {
                // Every other case, including a null productDetails, passes "na" for both values.
                // A null product id reaches the call as the string "null".
                outer.activity.mViewModel.getColorlist(outer.activity.productDetails?.productId.toString(), "na", ProfileManager.getUserId(outer.activity.getApplicationContext()).toString(), "na")

            }
        }
    }
}
