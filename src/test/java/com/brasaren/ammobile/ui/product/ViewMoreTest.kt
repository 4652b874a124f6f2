/*
 * Follows the home screen's view-more links into four screens: the zone grid, the category list, a
 * category's paged product list, and a price-band list. HomeScreens helpers sign in, open screens
 * and read rows. ids reads string extras from an intent in the order of the keys given, and names
 * keeps the first text of each row, which is its name. Each test asserts the extras the home
 * screen passed, then the title and the names in display order, and finally taps a row and checks
 * the extras of the next screen.
 */
package com.brasaren.ammobile.ui.product

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.emi.EMIListActivity
import com.brasaren.ammobile.ui.home.HomeScreens
import com.brasaren.ammobile.ui.home.HomeScreens.awaitScreen
import com.brasaren.ammobile.ui.home.HomeScreens.layOut
import com.brasaren.ammobile.ui.home.HomeScreens.rowTexts
import com.brasaren.ammobile.ui.home.HomeScreens.rows
import com.brasaren.ammobile.ui.home.HomeScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewMoreTest {

    private fun ids(i: Intent, vararg keys: String) = keys.map { i.getStringExtra(it) }

    private fun names(a: android.app.Activity) =
        rowTexts(a.findViewById(R.id.rv_notification)).map { it.first() }

    /** The best-selling zone ranks the products by rating, the top-selling zone lists them all; a product opens its variants. */
    @Test
    fun bestAndTopSellingZones() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        home.findViewById<View>(R.id.viewMoreBestSelling).performClick()
        val best = HomeScreens.open(ViewMoreActivity::class.java)
        assertEquals(listOf("best_selling", "BEST SELLING ZONE", "0"), ids(best.intent, "type", "productName", "categoryId"))
        val grid = rows(best, R.id.rv_notification, 8)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("BEST SELLING ZONE", best.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("Orbit S", "Nova X1 Pro", "Nova 25W Charger", "Nova X1", "Orbit Tab 10", "Zenith 9", "Zenith Buds", "Zenith 9 Lite"),
            names(best))
        // A zone row shows the name first and then an item count, here 2 for the first product.
        assertEquals(listOf("Orbit S", "2 items"), rowTexts(grid)[0])
        tap(grid, "Orbit S")
        assertEquals(listOf("Orbit S", "105"), ids(awaitScreen(ProductActivity::class.java), "productName", "productId"))

        home.findViewById<View>(R.id.viewMoreTopSelling).performClick()
        val top = HomeScreens.open(ViewMoreActivity::class.java)
        rows(top, R.id.rv_notification, 8)
        assertEquals("TOP SELLING ZONE", top.findViewById<TextView>(R.id.tv_title).text.toString())
        // Both zones hold the same products in different orders, so sorted copies are compared.
        assertEquals(names(best).sorted(), names(top).sorted())
    }

    /** All categories; a category's products one page at a time, with the EMI label on the dearer ones. */
    @Test
    fun allCategoriesAndACategorysProductsPageByPage() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        home.findViewById<View>(R.id.txtCategoryViewMore).performClick()
        val categories = HomeScreens.open(ViewMoreCategoryActivity::class.java)
        rows(categories, R.id.rv_notification, 3)
        assertEquals("Category", categories.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("Mobiles", "Tablets", "Accessories"), names(categories))
        tap(categories.findViewById(R.id.rv_notification), "Mobiles")

        val mobiles = HomeScreens.open(OrderPriceActivity::class.java)
        assertEquals(listOf("1", "Mobiles"), ids(mobiles.intent, "catId", "productName"))
        // the end of the list, reached while offline, brings the next page once back online
        val connectivity = mobiles.getSystemService(ConnectivityManager::class.java)
        // The active network is saved before going offline so the same network can be restored
        // afterwards.
        val network = connectivity.activeNetworkInfo
        HomeScreens.offline()
        val list = rows(mobiles, R.id.rv_notification, 10)
        // Only the first page of ten has loaded while the device is offline.
        assertEquals(10, list.adapter!!.itemCount)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // A short height with a scroll to position 9 brings the list to its end. Now that the
        // network is restored, the next page loads and adds two more products, for 12 in all.
        list.layout(0, 0, 1080, 300)
        list.scrollToPosition(9)
        TestBackend.awaitUntil { list.adapter!!.itemCount == 12 }
        // The screen is laid out again so the newly added rows are bound before their texts are
        // searched.
        layOut(mobiles)
        // the Zenith 9 Lite (9999) has no EMI label; the Nova X1 Pro (21999) has one
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val lite = rows.first { "Zenith 9 Lite" in HomeScreens.texts(it) }
        assertEquals(View.GONE, lite.findViewById<View>(R.id.emiavailable).visibility)
        val pro = rows.first { "Nova X1 Pro" in HomeScreens.texts(it) }
        // Tapping the EMI label opens the EMI list, whereas tapping the product's name opens its
        // details with product id 102.
        pro.findViewById<View>(R.id.emiavailable).performClick()
        awaitScreen(EMIListActivity::class.java)
        tap(pro, "Nova X1 Pro")
        assertEquals("102", awaitScreen(ProductDetailsActivity::class.java).getStringExtra("productId"))
    }

    /** A price band from home lists the products priced inside it, whatever their category. */
    @Test
    fun productsInAPriceBand() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        tap(rows(home, R.id.rv_budget, 4).getChildAt(1), "₹20000")
        val band = HomeScreens.open(OrderPriceActivity::class.java)
        // The band travels as extras: category 0, from 10000 to 20000, and the tapped label as the
        // title.
        assertEquals(listOf("0", "10000", "20000", "₹10000-₹20000"), ids(band.intent, "categoryId", "fromP", "toP", "productName"))
        rows(band, R.id.rv_notification, 7)
        // what customers pay decides: the Nova X1 64 GB at 11700 (10% off) is in, the Zenith 9 Lite at 8999 (1000 off) is not
        assertEquals(listOf("Nova X1", "Nova X1", "Nova X1", "Zenith 9", "Zenith 9", "Orbit Tab 10", "Orbit Tab 10"), names(band))
    }
}
