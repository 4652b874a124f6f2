package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.ui.mywishlist.AddressManageDialogFragment
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails

/**
 * Click handler that opens the address dialog filled from the product's address in the details
 * response.
 */
class ProductDetailsActivityMProductObserver1_4(private val observer: ProductDetailsActivityMProductObserver1, private
val details: GetProductDetails?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each field goes through toString() on a nullable chain, so a missing address or field
        // reaches the dialog as the text "null", not an empty string.
        observer.activity.mAddressDialogs = AddressManageDialogFragment.newInstance(details?.responseList?.
            productDetails?.address?.addressLine1.toString()
            , details?.responseList?.productDetails?.address?.addressLine2.toString(), details?.responseList?.
            productDetails?.address?.city.toString(), details?.responseList?.productDetails?.address?.state.
            toString(), details?.responseList?.productDetails?.address?.pincode.toString(),
            details?.responseList?.productDetails?.address?.country.toString())
        with(observer.activity) { mAddressDialogs.showDialogs(this) }
    }
}
