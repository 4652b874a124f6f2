/*
 * Handles the pick in the delivery options dialog by recording the delivery choice on the
 * activity. It then either sends a cash-on-delivery request through the activity's view model or
 * starts an online payment. The earlier dialog's index, passed in as positions, picks the path.
 */
package com.brasaren.ammobile.ui.product

import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager

import java.util.ArrayList

import kotlin.Function3

class DeliveryOptionSelectionHandler(val activity: ProductDetailsActivity, val positions: Int) : Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // List index 0 maps to delivery option 1 and any other index maps to 2; this value is sent
        // as delivery_option.
        if (index == 0) {
            activity.delivery = 1
        } else {
            activity.delivery = 2
        }
        if (positions == 0) {
            cashOnDelivery(CashonDeliveryQtyRequest().apply {
                organisationId = ORGANIZATION_ID
                userId = ProfileManager.getUserId(activity)
                ArrayList<Int>().add(activity.productMetaId)
                productMetaId = activity.productMetaId
                order_payment_status = 3
                delivery_option = activity.delivery
                coupon_code = activity.couponcode
                // Quantity is read from the qty label after its colon, so "Qty: 3" gives 3; text
                // with no colon or a non-number throws.
                qty = activity.findViewById<TextView>(R.id.qty).text.split(":")[1].trim().toInt()
                // toInt drops the fraction, so a unit price of 249.99 is sent as 249.
                amount = activity.productamount.toInt()
                activity.status = "complete"
            }, dialog)
        } else {
            // The amount is the unit price times the chosen "Qty: N", passed in hundredths, e.g.
            // 250.0 × 2 becomes "50000"; the total is rounded to the nearest hundredth.
            activity.amount = activity.productamount * activity.findViewById<TextView>(R.id.qty).text.split(":")[1].trim().toInt()
            activity.startPayment("${Math.round(activity.amount * 100)}")
            dialog.dismiss()
        }
    }

    /**
     * The dialog is dismissed whether or not there is a connection, and the progress view is shown
     * only when the request is made.
     */
    private fun cashOnDelivery(request: CashonDeliveryQtyRequest, materialDialog: MaterialDialog) {
        if (activity.hasConnection()) {
            ViewUtils.show(activity.findViewById<LinearLayout>(R.id.progress))
            activity.mViewModel.cashOnDeliverywithqty(request)
        } else {
            Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show()
        }
        materialDialog.dismiss()
    }
}
