/*
 * Handles the add-to-cart tap on the product screen. A user id of 0 opens login. Otherwise it
 * builds an AddFavouriteRequest from the activity's product meta id and the quantity label, and
 * hands it to the view model's addToCart only when a connection exists.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.TextView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

//add to cart
internal class AddToCartFromDbClickListener(private val outer: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ProfileManager.getUserId(outer.activity.getApplicationContext()) != 0) {
            val addFavouriteRequest = AddFavouriteRequest()
            addFavouriteRequest.customerId = ProfileManager.getUserId(outer.activity)
            addFavouriteRequest.productMetaId = outer.activity.productMetaId
            addFavouriteRequest.organisation_id = ORGANIZATION_ID
            // The quantity picker writes this label as "Qty: N". So "Qty: 3" splits on the colon
            // to " 3", trims to "3" and gives 3.
            addFavouriteRequest.qty = outer.activity.findViewById<TextView>(R.id.qty).text.split(":")[1].trim().toInt()
            if (outer.activity.hasConnection()) {
                outer.activity.mViewModel.addToCart(addFavouriteRequest)
            } else {
                outer.activity.toast(R.string.err_internet_connection)
            }
        } else {
            outer.activity.startActivity<LoginActivity>()
        }
    }
}
