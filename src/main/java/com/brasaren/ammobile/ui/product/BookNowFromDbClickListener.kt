/*
 * Handles the buy-now tap. For a logged-in user with a connection, it shows the progress view,
 * prices the order as the discounted price times the chosen quantity and sends a BuyWithQty
 * booking request through the view model. The activity's booknow flag lets the request go out only
 * while it is 0. A user id of 0 opens login, and no connection shows a toast.
 */
package com.brasaren.ammobile.ui.product

import android.widget.LinearLayout
import android.view.View
import android.widget.TextView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.data.BuyWithQty
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

//buy now
internal class BookNowFromDbClickListener(private val outer: OverViewFromDbCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ProfileManager.getUserId(outer.activity) != 0) {
            if (outer.activity.hasConnection()) {
                val progress = outer.activity.findViewById(R.id.progress) as LinearLayout
                progress.show()
                val addToCartRequest = BuyWithQty()
                // quantity text has the form "Qty: N"
                outer.activity.amount = outer.activity.productDetails?.afterDiscountedPrice!!.toDouble() * (outer.activity.findViewById<TextView>(R.id.qty).text.split(":")[1].trim().toInt()).toDouble()
                // The amount is kept on the activity as a Double and truncated here. For example,
                // 199.5 × 2 = 399.0 gives 399, while 99.75 × 1 gives 99.
                addToCartRequest.amount = outer.activity.amount.toInt()
                addToCartRequest.couponCode = ""
                addToCartRequest.organisationId = ORGANIZATION_ID
                addToCartRequest.paymentId = "0"
                addToCartRequest.productMetaId = outer.activity.productMetaId
                addToCartRequest.purpose = "Book"
                addToCartRequest.qty = outer.activity.findViewById<TextView>(R.id.qty).text.split(":")[1].trim().toInt()
                addToCartRequest.updateStatus = "pending"
                addToCartRequest.order_payment_status = 4
                addToCartRequest.delivery_option = 2
                addToCartRequest.userId = ProfileManager.getUserId(outer.activity)
                // Later taps still show progress and recompute the amount. No second request is
                // sent while the flag stays at the 1 set just below.
                if (outer.activity.booknow == 0) {
                    outer.activity.mViewModel.buyWithQty(addToCartRequest)
                }
                outer.activity.booknow = 1
            } else {
                outer.activity.toast(R.string.err_internet_connection)
            }
        } else {
            outer.activity.startActivity<LoginActivity>()
        }
    }
}
