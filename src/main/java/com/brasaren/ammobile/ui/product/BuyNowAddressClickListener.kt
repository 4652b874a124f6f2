package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.ui.mywishlist.AddressManageDialogFragment
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails

class BuyNowAddressClickListener(private val observer: ProductObserver, private
val details: GetProductDetails?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A missing address or field reaches the dialog as an empty string, not the text "null".
        observer.activity.mAddressDialogs = AddressManageDialogFragment.newInstance(details?.responseList?.
            productDetails?.address?.addressLine1?.toString().orEmpty()
            , details?.responseList?.productDetails?.address?.addressLine2?.toString().orEmpty(), details?.responseList?.
            productDetails?.address?.city?.toString().orEmpty(), details?.responseList?.productDetails?.address?.state?.
            toString().orEmpty(), details?.responseList?.productDetails?.address?.pincode?.toString().orEmpty(),
            details?.responseList?.productDetails?.address?.country?.toString().orEmpty())
        // The dialog is stored in the activity's mAddressDialogs field before it is shown, so the
        // activity holds the instance that is on screen.
        with(observer.activity) { mAddressDialogs.showDialogs(this) }
    }
}
