/*
 * Adds one unit of the second compared product to the cart when a user id other than 0 is stored,
 * and opens LoginActivity otherwise. Everything the request needs comes from the details given to
 * the constructor. Without a connection, only a toast is shown.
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

class CompareSecondAddToCartClickListener: View.OnClickListener {
    private var observer : ProductObserver? = null
    private  var details : GetProductDetails? =null

    override fun onClick(v: View?) {
        if (ProfileManager.getUserId(observer!!.activity.applicationContext) != 0) {
            val addToCartRequest = AddFavouriteRequest()
            addToCartRequest.customerId = ProfileManager.getUserId(observer!!.activity)
            // Index 1 selects the second compared product, so compareProduct needs at least two
            // entries or this line throws.
            addToCartRequest.productMetaId = details?.responseList?.compareProduct!![1].productMetaId!!.toInt()
             addToCartRequest.organisation_id = ORGANIZATION_ID
             // The favourite request model is reused here for a cart add with a fixed quantity of
             // one.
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
