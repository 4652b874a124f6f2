/*
 * Covers the accessory suggestion sheet that appears after the details screen's add-to-cart button
 * is tapped. Helpers read the backend cart as meta id and quantity pairs, and wait for the sheet
 * by its fragment tag and size it so its RecyclerView binds rows. Each test adds the main product
 * first. It then ticks and adds a suggestion, opens one, or skips, and checks either the backend
 * cart or the intent that was started.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.home.SuggestDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuggestAccessoriesTest {

    /**
     * Returning a set makes the comparison ignore the order in which the backend lists cart lines.
     */
    private fun cart(user: Int) = TestBackend.call("GET",
        "ecommerce_customer_new/EcommerceCustomerNew/getProductCustomerListWithPagination/c/$user/93/1")
        .getAsJsonArray("responseList").map { it.asJsonObject["product_meta_id"].asInt to it.asJsonObject["qty"].asInt }.toSet()

    /**
     * The sheet appears asynchronously, so the helper polls for the tag, then idles the main
     * looper so the view exists before it is measured. The AT_MOST height lets the list take only
     * what it needs, up to 3000 pixels.
     */
    private fun sheet(a: ProductDetailsActivity): SuggestDialogFragment {
        TestBackend.awaitUntil { a.supportFragmentManager.findFragmentByTag("SuggestDialogFragment") != null }
        ProductScreens.idle()
        val f = a.supportFragmentManager.findFragmentByTag("SuggestDialogFragment") as SuggestDialogFragment
        f.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        f.requireView().layout(0, 0, 1080, 3000)
        return f
    }

    @Test
    fun accessoriesAreOfferedOnceTheProductIsInTheCart() {
        val user = ProductScreens.signIn()
        val a = ProductScreens.open(102, "NX1P-8-128-SL", 1004)
        a.findViewById<View>(R.id.txtAddCart).performClick()
        val s = sheet(a).requireView()
        val rows = s.findViewById<RecyclerView>(R.id.rv_suggestion)
        assertEquals(listOf("Zenith Buds", "₹2499.0", "Nova 25W Charger", "₹999.0"), ProductScreens.texts(rows))
        // tick the charger only
        rows.getChildAt(1).findViewById<CheckBox>(R.id.chkbox).performClick()
        s.findViewById<View>(R.id.addToCart).performClick()
        // The cart should then hold the main product 1004 and only the ticked charger 1017, each
        // with quantity 1, since the other suggestion was left unticked.
        TestBackend.awaitUntil { cart(user) == setOf(1004 to 1, 1017 to 1) }
        ProductScreens.idle()
        assertNull(a.supportFragmentManager.findFragmentByTag("SuggestDialogFragment"))
    }

    @Test
    fun anAccessoryOpensItsDetails() {
        ProductScreens.signIn()
        val a = ProductScreens.open(102, "NX1P-8-128-SL", 1004)
        a.findViewById<View>(R.id.txtAddCart).performClick()
        // The second row is the charger, and tapping the row itself rather than its checkbox opens
        // its details.
        sheet(a).requireView().findViewById<RecyclerView>(R.id.rv_suggestion).getChildAt(1).performClick()
        val details = ProductScreens.started(ProductDetailsActivity::class.java)!!
        assertEquals(listOf("108", "NC25-WH"), listOf(details.getStringExtra("productId"), details.getStringExtra("productcode")))
    }

    @Test
    fun skipAddsNothingMore() {
        val user = ProductScreens.signIn()
        val a = ProductScreens.open(103, "Z9-6-128-BK", 1007)
        a.findViewById<View>(R.id.txtAddCart).performClick()
        sheet(a).requireView().findViewById<View>(R.id.skip).performClick()
        ProductScreens.idle()
        assertNull(a.supportFragmentManager.findFragmentByTag("SuggestDialogFragment"))
        assertEquals(setOf(1007 to 1), cart(user))
    }
}
