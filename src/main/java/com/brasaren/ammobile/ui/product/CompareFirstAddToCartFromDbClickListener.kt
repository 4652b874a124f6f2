/*
 * Adds the first compared product to the cart with a quantity of one for the signed-in user,
 * through the activity's view model. A stored user id of 0 counts as signed out and opens
 * LoginActivity instead. When offline, a short toast is shown and no request is sent.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.Toast
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import org.jetbrains.anko.startActivity

internal class CompareFirstAddToCartFromDbClickListener(private val parent: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ProfileManager.getUserId(parent.activity.applicationContext) != 0) {
            val mRequestObj = AddFavouriteRequest()
            mRequestObj.customerId = ProfileManager.getUserId(parent.activity)
            // compareProduct must be non-null and non-empty, and productMetaId must hold an
            // integer string, or the tap throws before the connection check.
            mRequestObj.productMetaId = parent.activity.compareProduct!![0].productMetaId!!.toInt()
            mRequestObj.organisation_id = ORGANIZATION_ID
            mRequestObj.qty = 1
            if (parent.activity.hasConnection()) {
                parent.activity.mViewModel.addToCart(mRequestObj)
            } else {
                Toast.makeText(parent.activity, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
            }
        } else {
            parent.activity.startActivity<LoginActivity>()
        }
    }
}
