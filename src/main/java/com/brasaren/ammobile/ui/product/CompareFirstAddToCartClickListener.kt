/*
 * Adds one unit of the first compared product to the cart for a logged-in user, or opens the login
 * screen when ProfileManager reports user id 0. The request is built from the compareProduct list
 * of the details passed to the constructor. The view model call is made only when the activity has
 * a connection; otherwise a toast is shown.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class CompareFirstAddToCartClickListener: View.OnClickListener {
    private var observer : ProductObserver? = null
    private  var details : GetProductDetails? =null

    override fun onClick(v: View?) {
        if (ProfileManager.getUserId(observer!!.activity.applicationContext) != 0) {
            val addToCartRequest = AddFavouriteRequest()
            addToCartRequest.customerId = ProfileManager.getUserId(observer!!.activity)
            // Entry 0 of compareProduct is used; a null details, list or productMetaId throws
            // here, before the connection is checked.
            addToCartRequest.productMetaId = details?.responseList?.compareProduct!![0].productMetaId!!.toInt()
             addToCartRequest.organisation_id = ORGANIZATION_ID
             addToCartRequest.qty = 1
            if (observer!!.activity.hasConnection()) {
                observer!!.activity.mViewModel.addToCart(addToCartRequest)
            } else {
                observer!!.activity.toast(R.string.err_internet_connection)
            }

        } else {
            observer!!.activity.startActivity<LoginActivity>()
        }
    }

    constructor(observer:ProductObserver,details :  GetProductDetails?) {

        this.observer = observer
        this.details = details
    }




}
