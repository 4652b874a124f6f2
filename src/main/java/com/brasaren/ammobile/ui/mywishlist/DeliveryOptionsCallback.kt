/*
 * Shows a second dialog for choosing a delivery option once a payment choice has been made in an
 * earlier list dialog, then acts on both choices. The delivery pick is written to the activity's
 * delivery field, which the cash-on-delivery request then reads. For cash on delivery, a request
 * is built from the activity's cart and sent through its view model. Otherwise, an order object
 * and a set of checkout options are built from the cart and the on-screen total, and the payment
 * screen is opened. The cart list and the total text view are state shared with the activity.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.product.data.CashonDeliveryRequest
import com.brasaren.ammobile.ui.product.data.model.order.CustomerProduct
import com.brasaren.ammobile.ui.product.data.model.order.MetKeyValue
import com.brasaren.ammobile.ui.product.data.model.order.OrderResponse
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import com.razorpay.Checkout
import org.json.JSONObject

/**
 * Works as a list-selection callback. Its Int argument is the index picked in the caller's dialog,
 * and that index chooses the payment path.
 */
internal class DeliveryOptionsCallback(private val activity: CommonActivity) :
  Function3<MaterialDialog, Int, CharSequence, Unit> {
  override fun invoke(dialog: MaterialDialog, positions: Int, sequence: CharSequence) {
    MaterialDialog(activity).show {
      title(text = "Select Delivery Options")
      // Setting waitForPositiveButton to false makes a tap run the selection at once, with no
      // confirm step.
      listItems(
        res = R.array.choose_delivery,
        waitForPositiveButton = false,
        selection = { deliveryDialog, position, _ ->
          if (position == 0) {
            activity.delivery = 1
          } else {
            activity.delivery = 2
          }

          if (positions == 0) {
            var request = CashonDeliveryRequest()
            request.organisationId = ORGANIZATION_ID
            request.userId = ProfileManager.getUserId(activity)
            // Holds one entry per cart item in cart order, and a null item is kept as a null
            // entry.
            val productMetId = ArrayList<Int?>()
            for (i in activity.cartProductList) {
              productMetId.add(i?.productMetaId)
            }
            request.productMetaId = productMetId
            request.order_payment_status = 3
            request.delivery_option = activity.delivery

            // With no connection, only a toast is shown and no request is sent, but the delivery
            // dialog is still dismissed below.
            if (activity.hasConnection()) {
              activity.mViewModel.cashOnDelivery(request)
            } else {
              val toast = Toast.makeText(
                activity, "Please check your internet connection",
                Toast.LENGTH_SHORT
              )
              toast.show()
            }
          } else { //online
            val checkout = Checkout()
            var orderResponse = OrderResponse()
            var customerProduct = CustomerProduct()
            var customerProductList = ArrayList<CustomerProduct>()
            var metKeyValueList = ArrayList<MetKeyValue>()

            // Each cart item is copied field by field into the customer product before it is added
            // to the list.
            for (i in activity.cartProductList) {
              customerProduct.qty = i.qty.toInt()
              customerProduct.afterDiscountedPrice = i.after_discounted_price
              customerProduct.discount = i.discount
              customerProduct.productName = i.productName
              customerProduct.productImage = i.productImage
              customerProduct.productMetaId = i.productMetaId
              customerProduct.productMetaCode = i.productMetaCode
              customerProduct.productId = i.productId
              // A null outPrice throws here. This is outside the try block, so the callback ends
              // before the dismiss calls run.
              customerProduct.outPrice = i.outPrice!!
              customerProduct.metaKeyText = i.metaKeyText

              var metKeyValue = MetKeyValue()
              // The options list is read by position: index 0 carries storage, index 1 color,
              // index 2 ram. The size checks keep each get within range, and a null list counts as
              // empty.
              if ((i.metKeyValue?.size ?: 0) > 1) {
                if (!i.metKeyValue?.get(1)?.color.isNullOrEmpty()) {
                  metKeyValue.color = i.metKeyValue?.get(1)?.color
                  metKeyValueList.add(metKeyValue)
                }
              }
              if ((i.metKeyValue?.size ?: 0) > 0) {
                if (!i.metKeyValue?.get(0)?.storage.isNullOrEmpty()) {
                  metKeyValue.storage = i.metKeyValue?.get(0)?.storage
                  metKeyValueList.add(metKeyValue)
                }
              }
              if ((i.metKeyValue?.size ?: 0) > 2) {
                if (!i.metKeyValue?.get(2)?.ram.isNullOrEmpty()) {
                  metKeyValue.storage = i.metKeyValue?.get(2)?.ram
                  metKeyValueList.add(metKeyValue)
                }
              }
              customerProduct.metKeyValue = metKeyValueList
              customerProductList.add(customerProduct)
            }
            orderResponse.customerProduct = customerProductList
            // The first character of the total text is dropped and the rest is parsed, so
            // "₹1200.50" gives 1200.5. Empty or non-numeric text throws here, outside the try
            // block.
            orderResponse.subTotal =
              activity.findViewById<TextView>(R.id.txtTotalpay).text.subSequence(
              1,
              activity.findViewById<TextView>(R.id.txtTotalpay).text.length
            ).toString().toDouble()
            // The total amount is parsed the same way and from the same text as the subtotal, so
            // both values are equal.
            orderResponse.totalAmount =
              activity.findViewById<TextView>(R.id.txtTotalpay).text.subSequence(
              1,
              activity.findViewById<TextView>(R.id.txtTotalpay).text.length
            ).toString().toDouble()
            // Only failures from this point on are caught, and each is shown as a long toast.
            try {
              val options = JSONObject()
              options.put("id", "")
              options.put("name", "Sample Shop")
              options.put("description", "Purchase Items")
              options.put("image", "https://assets.example/1111/ic_launcher.png")
              options.put("currency", "INR")
              // Checkout takes the amount in the smallest currency unit. The shown total drops its
              // first character, is parsed, scaled and rounded to the nearest paisa, so
              // "₹499.75" is sent as 49975.
              val temp =
                activity.findViewById<TextView>(R.id.txtTotalpay).text.subSequence(
                  1,
                  activity.findViewById<TextView>(R.id.txtTotalpay).text.length
                ).toString().toDouble()
              options.put("amount", Math.round(temp * 100))
              val preFill = JSONObject()
              preFill.put("email", ProfileManager.getEmail(activity))
              preFill.put("contact", ProfileManager.getMobileNumber(activity))
              options.put("prefill", preFill)
              // Opens the checkout screen over the activity with the options built above.
              checkout.open(activity, options)
            } catch (e: Exception) {
              Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG)
                .show()
              e.printStackTrace()
            }
          }
          deliveryDialog.dismiss()
        }
      )
      // Cancel closes the delivery dialog without running the selection.
      negativeButton(R.string.Cancel)
    }
    // The caller's dialog is closed right after the new dialog is shown, so only the delivery
    // dialog stays on screen.
    dialog.dismiss()
  }
}
