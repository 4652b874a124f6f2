/*
 * Opens the address dialog for one list entry: on click it reads six address fields from the item,
 * builds an AddressManageDialogFragment from them, stores it on the activity and shows it. A null
 * item gives six empty strings, so the dialog still opens, only blank.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.view.View
import com.brasaren.ammobile.ui.mywishlist.data.GetCommonList

class AddressDialogClickListener(private val activity: CommonActivity, private val item: GetCommonList?)
    : View.OnClickListener {
    override fun onClick(picker: View) {
        // Missing fields reach the dialog as empty strings rather than as the text "null".
        val addressL1 = item?.attributes?.address?.addressLine1?.toString().orEmpty()
        val addressL2 = item?.attributes?.address?.addressLine2?.toString().orEmpty()
        val city = item?.attributes?.address?.city?.toString().orEmpty()
        val state = item?.attributes?.address?.state?.toString().orEmpty()
        val pincode = item?.attributes?.address?.pincode?.toString().orEmpty()
        val country = item?.attributes?.address?.country?.toString().orEmpty()

        // The fragment is kept in activity.mAddressDialog, so each click replaces the activity's
        // reference with the newly built dialog.
        activity.mAddressDialog = AddressManageDialogFragment
                .newInstance(addressL1,addressL2,city,state,pincode,country)
        with(activity) { mAddressDialog.showDialogs(activity) }
    }
}
