/*
 * Exercises the shopping cart end to end: adding from a product's details, changing quantities,
 * removing with confirmation, opening an item and applying a coupon. Each test signs in a fresh
 * customer through ShopKit and acts on the screens. It then calls settle so the app's request is
 * answered and drawn. Finally it compares the shown text, the badge count from ProfileManager and
 * the cart the backend holds. When a test does not need the add button itself, it places items
 * straight into the backend cart with ShopKit.addToCart. In these tests the rows come in the order
 * the items were added.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.ui.mywishlist.ShopKit.cartCount
import com.brasaren.ammobile.ui.mywishlist.ShopKit.held
import com.brasaren.ammobile.ui.mywishlist.ShopKit.qtyOf
import com.brasaren.ammobile.ui.mywishlist.ShopKit.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartTest {

    private fun CommonActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun CommonActivity.row(i: Int): View = ShopKit.list(this, R.id.rv_commonlist).getChildAt(i)

    /**
     * Each row becomes its title, price and quantity, read after ShopKit.list lays the
     * RecyclerView out so its children exist.
     */
    private fun CommonActivity.rows() = (0 until ShopKit.list(this, R.id.rv_commonlist).childCount).map {
        row(it).run { listOf(R.id.tvtitle, R.id.price, R.id.qtyno).map { id -> findViewById<TextView>(id).text.toString() } }
    }

    /** Add to cart puts the product in the backend cart and the badge counts it; signed out, it asks to log in. */
    @Test
    fun addToCartCountsOnTheBadge() {
        val user = ShopKit.signIn("w3@shop.test")
        // Each pair is a product to open and the badge count expected after adding it, so the
        // second product lifts the count to "2".
        for ((product, n) in listOf(ShopKit.product(101, "NX1-4-64-BL", 1002) to "1", ShopKit.product(103, "Z9-6-128-BK", 1007) to "2")) {
            product.findViewById<View>(R.id.txtAddCart).performClick()
            // settle waits until the view model stops loading, so the toast and badge reflect the
            // backend's answer.
            settle(product)
            assertEquals("Item added to cart", ShadowToast.getTextOfLatestToast())
            assertEquals(n, product.findViewById<TextView>(R.id.cartCount).text.toString())
            assertEquals(View.VISIBLE, product.findViewById<View>(R.id.hotlist_hot).visibility)
            assertEquals(n, cartCount())
        }
        // Both products sit in the backend cart with a quantity of 1.
        assertEquals(listOf(1, 1), listOf(1002, 1007).map { held("c", user).qtyOf(it) })

        // Setting the stored user id to 0 makes the next product screen act as signed out.
        putPrefs(ShopKit.app, "preference::profile", "prefKeyUserId", 0)
        val guest = ShopKit.product(101, "NX1-4-64-BL", 1002)
        guest.findViewById<View>(R.id.txtAddCart).performClick()
        // The signed-out tap starts the login screen instead of adding the product.
        assertEquals(LoginActivity::class.java.name, ShopKit.started(guest))
    }

    /** The cart's totals follow + and -, each sent to the backend; an item goes only once its removal is confirmed. */
    @Test
    fun quantitiesAndRemovalWithConfirmation() {
        val user = ShopKit.signIn("w4@shop.test")
        ShopKit.addToCart(user, 1002)
        ShopKit.addToCart(user, 1007)
        val product = ShopKit.product(101, "NX1-4-64-BL", 1002)
        // The cart icon on a product's screen opens the cart, which AppHost.follow returns as the
        // screen started from it.
        product.findViewById<View>(R.id.rl_action_shoppingcartcount).performClick()
        val cart = AppHost.follow(product) as CommonActivity
        settle(cart)
        assertEquals("My Cart", cart.text(R.id.tv_title))
        // Prices are 12999 and 16999, so subtotal and total are both 29998 with no coupon.
        assertEquals(listOf(listOf("Nova X1", "₹12999.0", "1"), listOf("Zenith 9", "₹16999.0", "1")), cart.rows())
        assertEquals(listOf("₹29998.0", "₹29998.0"), listOf(cart.text(R.id.subTotal), cart.text(R.id.txtTotalpay)))
        assertEquals("2", cartCount())

        // One more of the first item gives 2 × 12999 + 16999 = 42997, and the badge counts
        // quantities, so it reads 3.
        cart.row(0).findViewById<View>(R.id.add).performClick()
        settle(cart)
        assertEquals("2", cart.rows()[0][2])
        assertEquals(listOf("₹42997.0", "₹42997.0"), listOf(cart.text(R.id.subTotal), cart.text(R.id.txtTotalpay)))
        assertEquals("3", cartCount())
        assertEquals(2, held("c", user).qtyOf(1002))

        // Two taps on minus from 2 leave 1, so the second tap neither drops below 1 nor removes
        // the item; the subtotal returns to 29998 and the badge to 2.
        repeat(2) { cart.row(0).findViewById<View>(R.id.minus).performClick(); settle(cart) }
        assertEquals("1", cart.rows()[0][2])
        assertEquals("₹29998.0", cart.text(R.id.subTotal))
        assertEquals("2", cartCount())
        assertEquals(1, held("c", user).qtyOf(1002))

        // The remove button first shows an alert dialog, answered below.
        cart.row(1).findViewById<View>(R.id.removeItem).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(listOf("Remove Item", "Are you sure you want to remove this item?"),
            listOf(shadowOf(ask).title.toString(), shadowOf(ask).message.toString()))
        // The negative button cancels, and both items stay in the backend cart.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(cart)
        assertEquals(2, held("c", user).size())

        // Confirming removes the second item, Zenith 9, leaving only Nova X1 at 12999 and a badge
        // of 1.
        cart.row(1).findViewById<View>(R.id.removeItem).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(cart)
        assertEquals("Successfully removed", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(listOf("Nova X1", "₹12999.0", "1")), cart.rows())
        assertEquals("₹12999.0", cart.text(R.id.subTotal))
        assertEquals("1", cartCount())
        assertEquals(listOf(1002), held("c", user).map { it.asJsonObject["product_meta_id"].asInt })
    }

    /** A cart item's picture opens its details, also for an item with fewer options than storage, colour and RAM. */
    @Test
    fun aCartItemsPictureOpensItsDetails() {
        val user = ShopKit.signIn("w4b@shop.test")
        ShopKit.addToCart(user, 1017)
        // The cart is opened from Home's drawer, which ShopKit.drawer settles before returning.
        val cart = ShopKit.drawer(R.id.my_cart)
        cart.row(0).findViewById<View>(R.id.productImages).performClick()
        val details = shadowOf(cart).nextStartedActivity
        // The details screen gets the item's meta id as a string extra, "1017".
        assertEquals(ProductDetailsActivity::class.java.name, details.component?.className)
        assertEquals("1017", details.getStringExtra("productMetaId"))
    }

    /** A coupon needs a code; a wrong one is refused and a right one comes off the total, also after a quantity changes. */
    @Test
    fun couponComesOffTheTotal() {
        val user = ShopKit.signIn("w5@shop.test")
        ShopKit.addToCart(user, 1002)
        val cart = ShopKit.drawer(R.id.my_cart)
        val apply = cart.findViewById<View>(R.id.applyCoupon)
        // With the coupon field empty the app shows its toast at once, so no settle precedes the
        // check.
        apply.performClick()
        assertEquals("Please enter your coupon code", ShadowToast.getTextOfLatestToast())

        cart.findViewById<EditText>(R.id.et_coupon).setText("NOPE")
        apply.performClick()
        settle(cart)
        // A refused coupon leaves the total at the single item's 12999.
        assertEquals("Invalid Coupon", ShadowToast.getTextOfLatestToast())
        assertEquals("₹12999.0", cart.text(R.id.txtTotalpay))

        cart.findViewById<EditText>(R.id.et_coupon).setText("FEST500")
        apply.performClick()
        settle(cart)
        assertEquals("Coupon Applied", ShadowToast.getTextOfLatestToast())
        // The discount shows without decimals, unlike the prices: 12999 − 500 = 12499.
        assertEquals(listOf("₹12999.0", "-₹500", "₹12499.0"),
            listOf(R.id.subTotal, R.id.coupondiscount, R.id.txtTotalpay).map { cart.text(it) })
        // a quantity changed afterwards keeps the coupon off the new total
        cart.row(0).findViewById<View>(R.id.add).performClick()
        settle(cart)
        // After a second unit the subtotal is 2 × 12999 = 25998, and the 500 still comes off,
        // giving 25498.
        assertEquals(listOf("₹25998.0", "₹25498.0"), listOf(cart.text(R.id.subTotal), cart.text(R.id.txtTotalpay)))
        assertEquals(2, held("c", user).qtyOf(1002))
    }
}
