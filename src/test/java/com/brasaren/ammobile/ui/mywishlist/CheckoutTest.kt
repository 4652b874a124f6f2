/*
 * Tests checkout from the cart: the delivery address sheet, cash on delivery, and online payment
 * through Razorpay's Checkout. Each test signs in through ShopKit, fills the backend cart and
 * opens the cart from Home's drawer. placeOrder taps Place order and returns the address sheet.
 * The sheet's Deliver button leads to two list dialogs answered with ShopKit.pick, first the
 * payment and then the delivery. Results are read from the toast, the next started activity, the
 * cart badge, and the backend's cart and order history.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.view.View
import android.widget.EditText
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.mywishlist.ShopKit.cartCount
import com.brasaren.ammobile.ui.mywishlist.ShopKit.held
import com.brasaren.ammobile.ui.mywishlist.ShopKit.orders
import com.brasaren.ammobile.ui.mywishlist.ShopKit.pick
import com.brasaren.ammobile.ui.mywishlist.ShopKit.settle
import com.brasaren.ammobile.ui.mywishlist.ShopKit.sheet
import com.brasaren.ammobile.ui.mywishlist.ShopKit.started
import com.brasaren.ammobile.ui.mywishlist.ShopKit.texts
import com.brasaren.ammobile.ui.mywishlist.ShopKit.type
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    /**
     * Runs after every test, pass or fail, so a payment id set by one test does not carry into the
     * next.
     */
    @After
    fun unpaid() = Checkout.setTestPaymentId(null)

    private fun placeOrder(cart: CommonActivity): View {
        cart.findViewById<View>(R.id.placeOrder).performClick()
        settle(cart)
        // The sheet is found by its fragment tag after ShopKit.sheet idles the main looper; if no
        // fragment has that tag the cast of null throws.
        return sheet(cart, "AddressManageDialogFragment")
    }

    /**
     * Gives one Boolean per id, true only when that view is VISIBLE; GONE and INVISIBLE both read
     * false.
     */
    private fun shown(view: View, vararg ids: Int) = ids.map { view.findViewById<View>(it).visibility == View.VISIBLE }

    /** With no address the sheet only offers to add one; each empty field is named; the saved address is then offered. */
    @Test
    fun deliveryAddressSheet() {
        val user = ShopKit.signIn("w6@shop.test")
        ShopKit.addToCart(user, 1017)
        val cart = ShopKit.drawer(R.id.my_cart)
        val none = placeOrder(cart)
        // Without a saved address only Add address is shown.
        assertEquals(listOf(false, false, false, true), shown(none, R.id.address, R.id.btnDeliver, R.id.btnEdit, R.id.addAddress))
        none.findViewById<View>(R.id.addAddress).performClick()

        val edit = sheet(cart, "AddressBottomEditDialogFragment")
        val fields = listOf(R.id.txtDetailsAddress, R.id.txtCity, R.id.txtState, R.id.txtPincode, R.id.txtCountry)
        assertEquals(listOf("", "", "", "", ""), fields.map { edit.findViewById<EditText>(it).text.toString() })
        val values = listOf("12 Main St", "Kochi", "Kerala", "682001", "India")
        val messages = listOf("Please enter your street address", "Please enter your current city",
            "Please enter your current state", "Please enter your pin code", "Please enter your country")
        // Each tap of Save has one more field filled: pass i has fields 0 to i−1 typed, so the
        // toast names field i, in the order street, city, state, pin code, country.
        for (i in fields.indices) {
            edit.findViewById<View>(R.id.btnSave).performClick()
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast())
            type(edit, fields[i], values[i])
        }
        // The second address line is not among the required fields; it is typed so the saved
        // address can be checked to carry it.
        type(edit, R.id.txtAddress2, "Block B")
        edit.findViewById<View>(R.id.btnSave).performClick()
        settle(cart)
        assertEquals("Successfully Updated", ShadowToast.getTextOfLatestToast())
        // The saved address is read back from the backend's customer list for this user.
        val saved = TestBackend.call("GET", "ecommerce_customer_new/EcommerceCustomerNew/getProductCustomerListWithPagination/c/$user/93/1")
            .getAsJsonObject("attributes").getAsJsonObject("address")
        assertEquals(listOf("12 Main St", "Block B", "Kochi", "Kerala", "682001", "India"),
            listOf("address_line_1", "address_line_2", "city", "state", "pincode", "country").map { saved[it].asString })

        val ready = placeOrder(cart)
        assertEquals(listOf(true, true, true, false), shown(ready, R.id.address, R.id.btnDeliver, R.id.btnEdit, R.id.addAddress))
        assertEquals("12 Main St,Block B\nKerala, Kochi-682001", texts(ready.findViewById(R.id.address))[0])
        ready.findViewById<View>(R.id.btnEdit).performClick()
        val again = sheet(cart, "AddressBottomEditDialogFragment")
        // Edit reopens the form filled with the saved values; only the five required fields are
        // compared.
        assertEquals(values, fields.map { again.findViewById<EditText>(it).text.toString() })
    }

    /** Cash on delivery orders the cart as shown (quantities changed on it included) and empties it. */
    @Test
    fun cashOnDeliveryOrdersTheCart() {
        val user = ShopKit.signIn("w7a@shop.test")
        ShopKit.saveAddress(user)
        ShopKit.addToCart(user, 1004)
        ShopKit.addToCart(user, 1017)
        val cart = ShopKit.drawer(R.id.my_cart)
        // Row 0 is product 1004, the first added, so its quantity becomes 2 before ordering.
        ShopKit.list(cart, R.id.rv_commonlist).getChildAt(0).findViewById<View>(R.id.add).performClick()
        settle(cart)

        placeOrder(cart).findViewById<View>(R.id.btnDeliver).performClick()
        // The payment dialog comes first, then the delivery dialog.
        pick("Cash on Delivery")
        pick("Home Delivery")
        settle(cart)
        assertEquals("Thank you\nYour order has been proceed", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, started(cart))
        assertEquals("0", cartCount())
        // The order empties both the badge and the backend cart.
        assertEquals(0, held("c", user).size())
        val order = orders(user).single()
        assertEquals(listOf("Cash on Delivery", "2"), listOf(order["status"].asString, order["delivery_option"].asString))
        // The order lines carry the quantities set on the cart screen: 2 of 1004 and 1 of 1017.
        assertEquals(mapOf(1004 to 2, 1017 to 1), order.getAsJsonArray("customer_product")
            .associate { it.asJsonObject["product_meta_id"].asInt to it.asJsonObject["qty"].asInt })
    }

    /** Paying online saves the order as pending when Razorpay is left unpaid, and as complete once it pays. */
    @Test
    fun onlinePaymentSavesTheOrder() {
        val user = ShopKit.signIn("w7b@shop.test")
        ShopKit.saveAddress(user)
        // Two rounds run for one customer: first unpaid with store pick up, then paid with home
        // delivery. The cart is refilled with 1017 each time.
        for ((paymentId, delivery) in listOf(null to "Store Pick Up", "pay_w7" to "Home Delivery")) {
            ShopKit.addToCart(user, 1017)
            Checkout.setTestPaymentId(paymentId)
            val cart = ShopKit.drawer(R.id.my_cart)
            placeOrder(cart).findViewById<View>(R.id.btnDeliver).performClick()
            pick("Pay Online")
            pick(delivery)
            settle(cart)
            // Both the unpaid and the paid round end on Home with the cart emptied.
            assertEquals(HomeActivity::class.java.name, started(cart))
            assertEquals("0", cartCount())
            assertEquals(0, held("c", user).size())
        }
        // Orders come newest first, so the paid round is listed before the pending one. The unpaid
        // order stores "0" as its payment id, and the pick-up choice shows as delivery option "1".
        assertEquals(listOf(listOf("Paid", "complete", "pay_w7", "2", "999"), listOf("Payment Pending", "pending", "0", "1", "999")),
            orders(user).map { o -> listOf("status", "update_status", "payment_id", "delivery_option", "grand_total").map { o[it].asString } })
    }
}
