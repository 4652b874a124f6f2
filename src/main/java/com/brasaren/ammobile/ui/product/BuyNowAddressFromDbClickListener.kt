/*
 * Opens the address management dialog prefilled with the address lines, city, state, pincode and
 * country held on the activity. The dialog is stored in the activity's mAddressDialogs before it
 * is shown.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.ui.mywishlist.AddressManageDialogFragment

//shipping address
internal class BuyNowAddressFromDbClickListener(private val outer: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        outer.activity.mAddressDialogs = AddressManageDialogFragment.newInstance(outer.activity.address1, outer.activity.address2, outer.activity.city, outer.activity.state, outer.activity.pincode.toString(), outer.activity.country)
        with(outer.activity) { mAddressDialogs.showDialogs(this) }
    }
}
