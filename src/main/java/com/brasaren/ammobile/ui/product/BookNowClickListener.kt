/*
 * Handles a tap on the book-now control of a product screen. A signed-in user with a connection
 * sees the progress view, and a BuyWithQty request is built from the discounted price and the
 * quantity label, then sent through the activity's view model. A user id of 0 opens the login
 * screen instead. It reads and writes shared fields on observer.activity (amount, productMetaId,
 * booknow) and relies on the quantity label keeping the "Qty: n" form that
 * QuantityPickerClickListener writes.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.data.BuyWithQty
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import org.jetbrains.anko.internals.AnkoInternals

internal class BookNowClickListener(
    private val observer: ProductObserver,
    private val productDetails: GetProductDetails?
) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (ProfileManager.getUserId(observer.activity) != 0) {

            if (!observer.activity.hasConnection()) {
                // No internet connection
                val toast = Toast.makeText(
                    observer.activity,
                    R.string.err_internet_connection,
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return
            }

            val progress = observer.activity.findViewById<LinearLayout>(R.id.progress)
            progress.show()

            var mparam = BuyWithQty()

            // Total is the discounted price times the number after the colon in the quantity
            // label, so "499.5" with "Qty: 3" gives 1498.5; a null price or a label without a
            // colon throws here.
            observer.activity.amount =
                productDetails?.getResponseList()?.getProductDetails()?.afterDiscountedPrice!!.toDouble() * observer.activity.findViewById<TextView>(R.id.qty).text?.split(
                    ":"
                )!![1].trim().toInt().toDouble()

            // toInt truncates toward zero, so 1498.5 is sent as 1498.
            mparam.amount = observer.activity.amount.toInt()
            mparam.couponCode = ""
            mparam.organisationId = ORGANIZATION_ID
            mparam.paymentId = "0"
            mparam.productMetaId = observer.activity.productMetaId
            mparam.purpose = "Book"
            mparam.qty = observer.activity.findViewById<TextView>(R.id.qty).text?.split(":")!![1].trim().toInt()
            mparam.updateStatus = "pending"
            mparam.order_payment_status = 4
            mparam.delivery_option = 2
            mparam.userId = ProfileManager.getUserId(observer.activity)

            // Only a tap made while booknow is 0 sends the request; once the flag below is set to
            // 1, later taps still show progress but skip the call.
            if (observer.activity.booknow == 0) {
                observer.activity.mViewModel.buyWithQty(mparam)
            }

            observer.activity.booknow = 1

        } else {
            AnkoInternals.internalStartActivity(observer.activity, LoginActivity::class.java, emptyArray())
        }

    }

}
