/*
 * Opens the variants list for product 101 with the extras the home lists pass and waits until
 * backend rows reach the adapter. It then checks the paging state and the row texts, and that
 * tapping a row opens the details screen for that variant.
 */
package com.brasaren.ammobile.ui.product

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.product.ProductScreens.layOut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VariantsListTest {

    @Test
    fun aProductsVariantsListAndOpen() {
        ProductScreens.signIn()
        // as the home lists open it
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java)
            .putExtra("productName", "Nova X1").putExtra("productId", "101")
        val a = AppHost.start(intent) as ProductActivity
        val list = a.findViewById<RecyclerView>(R.id.rv_notification)
        TestBackend.awaitUntil { list.adapter!!.itemCount > 0 }
        layOut(a)
        // current_page and total_page both equal to 1 mean the first page was also the last one.
        assertEquals(listOf(1, 1), listOf(a.current_page, a.total_page))
        // three variants, each with its RAM, price, stock and rating
        assertEquals(listOf("Nova X1", "4 GB RAM", "₹12999.0", "In Stock", "4.3", "Nova X1", "4 GB RAM", "₹12999.0", "In Stock", "4.3",
            "Nova X1", "6 GB RAM", "₹14999.0", "In Stock", "4.3"), ProductScreens.texts(list))
        // scrolled to the end of the only page: nothing more is asked for
        list.scrollBy(0, 5000)
        ProductScreens.idle()
        // The count stays at 3 after the scroll, which shows no further page was appended.
        assertEquals(3, list.adapter!!.itemCount)
        // The second row is the 4 GB Blue variant, and the details screen's name confirms which
        // variant the tap opened.
        list.getChildAt(1).performClick()
        val details = ProductScreens.loaded(ProductScreens.next(ProductDetailsActivity::class.java))
        assertEquals("Nova X1 (Blue,4 GB RAM,64 GB Storage)", ProductScreens.text(details, R.id.txtProductName))
    }
}
