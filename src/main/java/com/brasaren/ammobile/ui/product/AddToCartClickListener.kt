/*
 * Handles the add-to-cart tap on the product screen. For a signed-in user (non-zero id from
 * ProfileManager) it fills an AddFavouriteRequest with the user, product meta id, organisation and
 * quantity, and passes it to the activity's view model when a connection exists, or shows a toast
 * when offline. A user id of 0 opens LoginActivity instead.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import org.jetbrains.anko.startActivity

class AddToCartClickListener(private val observer: ProductObserver) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Add to Cart.
        if (ProfileManager.getUserId(observer.activity.applicationContext) != 0) {
            val addFavouriteRequest =AddFavouriteRequest()
            addFavouriteRequest.customerId = ProfileManager.getUserId(observer.activity)
            addFavouriteRequest.productMetaId = observer.activity.productMetaId.toInt()
            addFavouriteRequest.organisation_id = ORGANIZATION_ID
            val text: TextView = observer.activity.findViewById<TextView>(R.id.qty)
            val value = text.getText()
            // The qty label holds a prefix, a colon and the number: "Qty: 3" splits to " 3", trims
            // to "3" and parses to 3.
            val value1 = value.split(":")[1].trim()
            addFavouriteRequest.qty = value1.toInt()
            if (observer.activity.hasConnection()) {
                observer.activity.mViewModel.addToCart(addFavouriteRequest)
            } else {
                val toast = Toast.makeText(observer.activity, R.string.err_internet_connection, Toast.LENGTH_SHORT)
                toast.show()
            }
        } else {
            observer.activity.startActivity<LoginActivity>()
        }
    }
}
