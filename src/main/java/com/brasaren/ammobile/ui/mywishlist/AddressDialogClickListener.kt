package com.brasaren.ammobile.ui.mywishlist

import android.view.View
import com.brasaren.ammobile.ui.mywishlist.data.GetCommonList

/**
 * Opens the address dialog prefilled with the item's stored address fields.
 */
class AddressDialogClickListener(private val activity: CommonActivity, private val item: GetCommonList?)
    : View.OnClickListener {
    override fun onClick(picker: View) {
        // toString on a null value yields the text "null", so missing fields reach the dialog as
        // that word rather than as empty strings.
        val addressL1 = item?.attributes?.address?.addressLine1.toString()
        val addressL2 = item?.attributes?.address?.addressLine2.toString()
        val city = item?.attributes?.address?.city.toString()
        val state = item?.attributes?.address?.state.toString()
        val pincode = item?.attributes?.address?.pincode.toString()
        val country = item?.attributes?.address?.country.toString()

        activity.mAddressDialog = AddressManageDialogFragment
                .newInstance(addressL1,addressL2,city,state,pincode,country)
        // The dialog is stored on the activity before being shown, so the activity keeps a
        // reference to it.
        with(activity) { mAddressDialog.showDialogs(activity) }
    }
}
