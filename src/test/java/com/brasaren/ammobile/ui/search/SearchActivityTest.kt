/*
 * Tests product search against the test backend: a query with results, loading the second page, a
 * query with no match and opening a product. The search helper types a query, fires the keyboard's
 * search action and then waits until loading ends, so every assertion sees a finished load. Rows
 * are read from the RecyclerView's children, which exist only after layout, so the tests measure
 * and lay out the list by hand. The second test reads the page number of the latest response to
 * show what was not requested.
 */
package com.brasaren.ammobile.ui.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private lateinit var activity: SearchActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        TestBackend.start()
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        list = activity.findViewById(R.id.rv_searchCategory)
    }

    private fun search(text: String) {
        activity.findViewById<EditText>(R.id.et_search).run {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Comparing with true also ends the wait when dataLoading holds no value yet.
        TestBackend.awaitUntil { activity.mViewModel.dataLoading.value != true }
    }

    /**
     * This counts child views only, so it lists the rows that are laid out, not every adapter
     * item.
     */
    private fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }

    private fun message() = activity.findViewById<TextView>(R.id.message)

    /** A query with results, its second page at the end of the list, a query with none, and a tap on a product. */
    @Test
    fun searchPagesAndOpensAProduct() {
        // Seventeen variants are sold; "n" is in the name or brand of thirteen of them: ten on page 1.
        search("n")
        // Thirteen variants match "n" and the first page holds ten of them.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(View.GONE, message().visibility)

        // Scrolling to index 9, the last of ten rows, reaches the end and loads page 2 with the
        // remaining three: 10 + 3 = 13.
        list.scrollToPosition(9)
        TestBackend.awaitUntil { list.adapter!!.itemCount == 13 }
        // A 20000-pixel-tall layout leaves room for all 13 rows to become children.
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        assertEquals(13, names().size)

        search("Zenith Buds")
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        assertEquals(listOf("Zenith Buds", "Zenith Buds"), names())
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, opened.component!!.className)
        // The extras come from the first of the two matching variants.
        assertEquals(listOf("107", "ZB-WH", "1015"),
            listOf("productId", "productcode", "productMetaId").map { opened.getStringExtra(it) })

        search("walkman")
        // A query with no match leaves the adapter empty and shows the message view.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, message().visibility)
    }

    /**
     * This waits a fixed 300 ms and then runs all work queued on the main looper. It checks no
     * condition, so it suits checks that something did not happen.
     */
    private fun settle() {
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This reads the page of the latest response and throws if there has been no response yet.
     */
    private fun shownPage() = activity.mViewModel.searchResponse.value!!.attributes.page

    /** Nothing is asked for an empty query; more is asked only at the end of the list, and never past the last page. */
    @Test
    fun nextPageOnlyAtTheEndOfTheListAndNotPastTheLast() {
        // A blank query stores no response at all.
        search("  ")
        assertEquals(null, activity.mViewModel.searchResponse.value)

        search("n")
        settle()
        // The list is laid out with ten rows, yet the page stays 1: nothing more is asked for
        // until the end is reached.
        assertTrue(list.height > 0)
        assertEquals(1, shownPage())
        assertEquals(10, list.adapter!!.itemCount)

        search("nova")
        // "nova" matches seven variants, all on page 1, so scrolling to index 6 (the last row)
        // must not ask for a page past it.
        list.scrollToPosition(6)
        settle()
        assertEquals(1, shownPage())
        assertEquals(7, list.adapter!!.itemCount)
    }
}
