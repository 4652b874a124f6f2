/*
 * Tests buying straight from a product's details screen without the cart. Buy now opens the
 * address sheet, whose Deliver button leads to a payment dialog and a delivery dialog answered
 * with ShopKit.pick. Book now, shown for out-of-stock products, places a booking without those
 * steps. Results are read from the next started activity, the toast and the backend's order
 * history. Checkout's test payment id decides whether an online payment succeeds, so it is set
 * before each purchase and cleared after every test.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.TextView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.mywishlist.ShopKit
import com.brasaren.ammobile.ui.mywishlist.ShopKit.orders
import com.brasaren.ammobile.ui.mywishlist.ShopKit.pick
import com.brasaren.ammobile.ui.mywishlist.ShopKit.settle
import com.brasaren.ammobile.ui.mywishlist.ShopKit.sheet
import com.brasaren.ammobile.ui.mywishlist.ShopKit.started
import com.brasaren.ammobile.ui.mywishlist.ShopKit.texts
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BuyNowTest {

    @After
    fun unpaid() = Checkout.setTestPaymentId(null)

    private fun shown(screen: ProductDetailsActivity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /** Buy now goes through the address sheet, then cash on delivery, or online payment (pending unpaid, complete paid). */
    @Test
    fun buyOneProductNow() {
        val user = ShopKit.signIn("w8@shop.test")
        ShopKit.saveAddress(user)
        // Runs three purchases by one customer, each Triple holding the payment, the delivery and
        // the test payment id: cash with store pick up, online unpaid, then online paid.
        for ((payment, delivery, paymentId) in listOf(Triple("Cash on Delivery", "Store Pick Up", null),
                Triple("Pay Online", "Home Delivery", null), Triple("Pay Online", "Home Delivery", "pay_w8"))) {
            Checkout.setTestPaymentId(paymentId)
            val product = ShopKit.product(102, "NX1P-8-128-GR", 1006)
            // An in-stock product shows Buy now and hides Book now.
            assertEquals(listOf(true, false), listOf(shown(product, R.id.txtBuyNow), shown(product, R.id.txtBookNow)))
            product.findViewById<View>(R.id.txtBuyNow).performClick()
            val address = sheet(product, "AddressManageDialogFragment")
            assertEquals("12 Main St,Block B\nKerala, Kochi-682001", texts(address.findViewById(R.id.address))[0])
            address.findViewById<View>(R.id.btnDeliver).performClick()
            pick(payment)
            pick(delivery)
            settle(product)
            assertEquals(HomeActivity::class.java.name, started(product))
            // The unpaid online round is not checked for the thank-you toast; only the cash and
            // paid rounds are.
            if (paymentId != null || payment.startsWith("Cash")) {
                assertEquals("Thank you\nYour order has been proceed", ShadowToast.getTextOfLatestToast())
            }
        }
        // Orders are newest first: the paid order, then the pending one, then the cash order. The
        // cash order keeps an empty purpose and payment id, and each order holds one line of
        // product 1006 with quantity 1.
        assertEquals(listOf(listOf("Paid", "Buy", "pay_w8", "2", "2", "1006", "1"), listOf("Payment Pending", "Buy", "0", "2", "2", "1006", "1"),
                listOf("Cash on Delivery", "", "", "3", "1", "1006", "1")),
            orders(user).map { o -> listOf("status", "purpose", "payment_id", "order_payment_status", "delivery_option").map { o[it].asString } +
                o.getAsJsonArray("customer_product")[0].asJsonObject.let { listOf(it["product_meta_id"].asString, it["qty"].asString) } })
    }

    /** The online payment and the order are for the chosen quantity. */
    @Test
    fun buyNowPaysForTheChosenQuantity() {
        val user = ShopKit.signIn("w8q@shop.test")
        ShopKit.saveAddress(user)
        Checkout.setTestPaymentId("pay_w8q")
        val product = ShopKit.product(101, "NX1-4-64-BK", 1001)
        // The quantity control opens a list dialog, and picking "2" sets the quantity bought.
        product.findViewById<View>(R.id.qty).performClick()
        pick("2")
        product.findViewById<View>(R.id.txtBuyNow).performClick()
        sheet(product, "AddressManageDialogFragment").findViewById<View>(R.id.btnDeliver).performClick()
        pick("Pay Online")
        pick("Home Delivery")
        settle(product)
        // The amount handed to payment is 23400 for two, so times 100 it is 2340000; the order's
        // grand total matches at 23400.
        assertEquals(2340000.0, product.amount * 100, 0.0)
        val order = orders(user).single()
        assertEquals(listOf("2", "23400"), listOf(order.getAsJsonArray("customer_product")[0].asJsonObject["qty"].asString, order["grand_total"].asString))
    }

    /** An out-of-stock product offers Book now only, which books it (unpaid, status 4) and goes Home. */
    @Test
    fun bookAnOutOfStockProduct() {
        val user = ShopKit.signIn("w9@shop.test")
        val product = ShopKit.product(104, "Z9L-4-64-GY", 1009)
        // This product's stock label reads "Out of stock", which swaps Buy now for Book now.
        assertEquals("Out of stock", product.findViewById<TextView>(R.id.inStock).text.toString())
        assertEquals(listOf(false, true), listOf(shown(product, R.id.txtBuyNow), shown(product, R.id.txtBookNow)))
        product.findViewById<View>(R.id.txtBookNow).performClick()
        // Booking goes through no address sheet or dialogs, so a single settle waits for it before
        // Home is started.
        settle(product)
        assertEquals(HomeActivity::class.java.name, started(product))
        val order = orders(user).single()
        // A booking is stored unpaid, with payment id "0", update status "pending" and purpose
        // "Book", for the product's 8999.
        assertEquals(listOf("Booked", "Book", "0", "pending", "4", "2", "8999"),
            listOf("status", "purpose", "payment_id", "update_status", "order_payment_status", "delivery_option", "grand_total").map { order[it].asString })
    }
}
