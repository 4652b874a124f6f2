/*
 * Robolectric tests of adding and removing a product from the wishlist through the product
 * screen's label and star, and of the My Wishlist screen that lists what is kept. ShopKit.signIn
 * creates a user from an email, ShopKit.product opens the details screen for a product id, code
 * and meta id, and settle is called after each tap before anything is checked. held("w", user)
 * returns the user's stored wishlist rows as a JSON array, so every state change on screen is also
 * checked against what was actually kept. The label's clicks run WishlistTextClickListener and the
 * star's run WishlistStarLikeListener.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.mywishlist.ShopKit.held
import com.brasaren.ammobile.ui.mywishlist.ShopKit.list
import com.brasaren.ammobile.ui.mywishlist.ShopKit.settle
import com.brasaren.ammobile.ui.mywishlist.ShopKit.started
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.like.LikeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WishlistTest {

    /** The label adds the product to the wishlist and the star removes it again. */
    @Test
    fun addAndRemoveFromTheProduct() {
        val user = ShopKit.signIn("w1@shop.test")
        val product = ShopKit.product(101, "NX1-4-64-BL", 1002)
        val label = product.findViewById<TextView>(R.id.txtwishlist)
        val star = product.findViewById<LikeButton>(R.id.star_button)
        // A fresh product starts unlisted, so the first label click takes the add branch.
        assertEquals("ADD TO WISHLIST", label.text)

        // The add branch also sets the star to liked, which the assertions below check alongside
        // the label.
        label.performClick()
        settle(product)
        assertEquals("Product is added to my wishlist", ShadowToast.getTextOfLatestToast())
        assertEquals("REMOVE FROM WISHLIST", label.text)
        assertTrue(star.isLiked)
        // The stored row carries the product's meta id 1002, the value the listener sends as
        // productMetaId.
        assertEquals(listOf(1002), held("w", user).map { it.asJsonObject["product_meta_id"].asInt })

        // The star is liked at this point, so the click runs unLiked and sends the flag "n".
        star.performClick()
        settle(product)
        assertEquals("Product is removed to my wishlist", ShadowToast.getTextOfLatestToast())
        assertEquals("ADD TO WISHLIST", label.text)
        // size() is the JSON array's count; 0 means the removal reached the stored list.
        assertEquals(0, held("w", user).size())
    }

    /** Offline, neither the label nor the star changes the product's wishlist state, either way. */
    @Test
    fun offlineTheLabelAndStarKeepTheirState() {
        val user = ShopKit.signIn("w3@shop.test")
        val product = ShopKit.product(101, "NX1-4-64-BL", 1002)
        val label = product.findViewById<TextView>(R.id.txtwishlist)
        val star = product.findViewById<LikeButton>(R.id.star_button)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The current network is kept so it can be put back after each offline pass.
        val network = connectivity.activeNetworkInfo
        fun offlineTaps(wishlisted: Boolean) {
            // With no active network the app is expected to report no connection, so both controls
            // take their offline branch.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            for (control in listOf<View>(label, star)) {
                // The toasts are reset before each control so the latest toast is the one this tap
                // caused.
                ShadowToast.reset()
                control.performClick()
                settle(product)
                assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
                assertEquals(if (wishlisted) "REMOVE FROM WISHLIST" else "ADD TO WISHLIST", label.text)
                // The star toggles itself on click, and the star listener sets it back when
                // offline, so its liked state must equal the state before the tap.
                assertEquals(wishlisted, star.isLiked)
            }
            shadowOf(connectivity).setActiveNetworkInfo(network)
        }

        // First pass: nothing listed, so the offline taps would have added.
        offlineTaps(wishlisted = false)
        assertEquals(0, held("w", user).size())
        // Back online, one label click lists the product, so the second pass covers the remove
        // direction.
        label.performClick()
        settle(product)
        offlineTaps(wishlisted = true)
        // Still one row, so neither offline tap in the second pass removed anything.
        assertEquals(1, held("w", user).size())
    }

    /** An empty wishlist offers "Shop now"; a kept product shows in the grid and opens its details. */
    @Test
    fun showsItsProductsOrTheEmptyPanel() {
        val user = ShopKit.signIn("w2@shop.test")
        // The wishlist screen is opened from its drawer item while the list is still empty.
        val empty = ShopKit.drawer(R.id.my_wishlist)
        assertEquals("My Wishlist", empty.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.emptyCart).visibility)
        assertTrue(ShopKit.texts(empty.findViewById(R.id.emptyCart))
            .containsAll(listOf("Your Wishlist is Empty", "Add your favourite items to it now")))
        empty.findViewById<View>(R.id.bt_shop).performClick()
        // started reports the class name of the next started activity; Shop now leads back to
        // home.
        assertEquals(HomeActivity::class.java.name, started(empty))

        val product = ShopKit.product(103, "Z9-6-128-BK", 1007)
        // Product 103 with meta id 1007 is listed through its label so the wishlist is no longer
        // empty.
        product.findViewById<View>(R.id.txtwishlist).performClick()
        settle(product)
        assertEquals(1, held("w", user).size())

        val wishlist = ShopKit.drawer(R.id.my_wishlist)
        // Once the list has an item the empty panel is GONE, not just hidden, so it takes no
        // space.
        assertEquals(View.GONE, wishlist.findViewById<View>(R.id.emptyCart).visibility)
        val grid = list(wishlist, R.id.rv_list)
        assertEquals(listOf("Zenith 9"), (0 until grid.childCount).map {
            grid.getChildAt(it).findViewById<TextView>(R.id.productname).text.toString() })
        grid.getChildAt(0).performClick()
        val opened = shadowOf(wishlist).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, opened.component!!.className)
        // The product id, code and meta id reach the details screen as string extras.
        assertEquals(listOf("103", "Z9-6-128-BK", "1007"),
            listOf("productId", "productcode", "productMetaId").map { opened.getStringExtra(it) })
    }
}
