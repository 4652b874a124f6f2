/*
 * Exercises the compare strip on the details screen under Robolectric against the test backend.
 * The first test signs in before opening product 101, so the strip's cart button adds to the
 * backend cart. The guest test skips signIn, so the same button sends the user to login instead.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.ProductScreens.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompareProductsTest {

    @Test
    fun comparedProductsOpenAndGoToTheCart() {
        val user = ProductScreens.signIn()
        val a = ProductScreens.open(101, "NX1-4-64-BK", 1001)
        assertTrue(ProductScreens.shown(a, R.id.ll_compare))
        assertEquals(listOf("₹16999", "₹8999", "₹27999"), listOf(text(a, R.id.txtPrice1), text(a, R.id.txtPrice2), text(a, R.id.txtPrice3)))
        a.findViewById<View>(R.id.product2).performClick()
        // started drains every recorded start and keeps the last details intent, so tapping the
        // second card must have asked for product id 104.
        assertEquals("104", ProductScreens.started(ProductDetailsActivity::class.java)!!.getStringExtra("productId"))
        a.findViewById<View>(R.id.txtStyle3).performClick()
        val orbit = ProductScreens.loaded(ProductScreens.next(ProductDetailsActivity::class.java))
        assertEquals("Orbit S (Black,8 GB RAM,128 GB Storage)", text(orbit, R.id.txtProductName))
        // the third card's button adds the third product
        a.findViewById<View>(R.id.cart3).performClick()
        // Adding runs in the background, so the test waits for the confirmation toast before
        // reading the cart from the backend.
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "Item added to cart" }
        val cart = TestBackend.call("GET", "ecommerce_customer_new/EcommerceCustomerNew/getProductCustomerListWithPagination/c/$user/93/1")
        assertEquals(listOf(1011), cart.getAsJsonArray("responseList").map { it.asJsonObject["product_meta_id"].asInt })
    }

    @Test
    fun aGuestLogsInBeforeAddingAComparedProduct() {
        val guest = ProductScreens.open(101, "NX1-4-64-BK", 1001)
        guest.findViewById<View>(R.id.cart1).performClick()
        assertTrue(ProductScreens.started(LoginActivity::class.java) != null)
    }
}
