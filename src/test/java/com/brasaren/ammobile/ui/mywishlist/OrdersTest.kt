/*
 * Checks the My Order screen in three states: with no orders, with eleven orders loaded over two
 * pages, and with the details of the one tapped. Orders are created by posting straight to the
 * backend's buy endpoint rather than through the app. The screen is then opened from Home's
 * drawer. The list is read after ShopKit.list lays it out tall enough for all rows. The details
 * screen is compared with the newest order in the backend's history.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.view.View
import android.widget.TextView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.mywishlist.ShopKit.list
import com.brasaren.ammobile.ui.mywishlist.ShopKit.orders
import com.brasaren.ammobile.ui.mywishlist.ShopKit.settle
import com.brasaren.ammobile.ui.product.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    /** No orders shows the empty panel; eleven come in two pages; a tap shows the order's details. */
    @Test
    fun myOrdersPageAndOpenTheirDetails() {
        val user = ShopKit.signIn("w11@shop.test")
        val none = ShopKit.drawer(R.id.my_order)
        assertEquals("My Order", none.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.emptyCart).visibility)
        assertTrue(ShopKit.texts(none.findViewById(R.id.emptyCart))
            .containsAll(listOf("Your Orderlist is Empty", "Continue shopping with Brightway Store")))

        // Posts eleven identical orders for the same product, each a pending booking with payment
        // id "0".
        repeat(11) {
            TestBackend.call("POST", "ecommerce_customer_new/EcommerceCustomerNew/buywithqty", """{"user_id":$user,"product_meta_id":1009,""" +
                """"qty":1,"amount":8999,"purpose":"Book","payment_id":"0","update_status":"pending","order_payment_status":4,"delivery_option":2,"organisation_id":93}""")
        }
        val screen = ShopKit.drawer(R.id.my_order)
        // The orders may arrive in more than one request, so the test waits until the adapter
        // holds all eleven.
        TestBackend.awaitUntil { list(screen, R.id.rv_list).adapter!!.itemCount == 11 }
        val rows = list(screen, R.id.rv_list)
        // The 8000-pixel-tall layout from ShopKit.list is enough to bind all eleven rows.
        assertEquals(11, rows.childCount)
        val first = rows.getChildAt(0)
        assertEquals("Zenith 9 Lite(Grey,64 GB)", first.findViewById<TextView>(R.id.title).text.toString())
        // The row starts with the booked status and then the order date on a new line; the date
        // itself is not checked.
        assertTrue(first.findViewById<TextView>(R.id.status).text.startsWith("Status: Booked\nOrdered on "))

        first.performClick()
        val details = AppHost.follow(screen) as OrderDetailsActivity
        settle(details)
        // History is newest first, so index 0 is the order shown in the first row.
        val newest = orders(user)[0]["transaction_id"].asString
        assertEquals("Order #$newest", details.findViewById<TextView>(R.id.tv_title).text.toString())
        val item = list(details, R.id.rv_list).getChildAt(0)
        // The details name includes the RAM that the list row's title leaves out.
        assertEquals(listOf("Zenith 9 Lite (Grey, 4 GB RAM, 64 GB)", "Qty: 1   ₹8999.0"),
            listOf(R.id.title, R.id.status).map { item.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("₹8999.0", "₹8999.0"),
            listOf(R.id.subTotal, R.id.txtTotalpay).map { details.findViewById<TextView>(it).text.toString() })
    }
}
