/*
 * Submits a query from the details screen's search box with the IME search action and follows the
 * question-search screen it starts. The test checks that the query text is carried over and that
 * the five tabs come in order. It also checks that the laid-out screen shows questions and answers
 * for the query, and that selecting a tab moves the pager to the same index.
 */
package com.brasaren.ammobile.ui.product

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ui.product.ProductScreens.layOut
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionSearchTest {

    @Test
    fun questionSearchOpensWithTheQuestionAndItsTabs() {
        ProductScreens.signIn()
        val a = ProductScreens.open(101, "NX1-4-64-BK", 1001)
        val search = a.findViewById<EditText>(R.id.et_search)
        search.setText("emi on debit card")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val q = ProductScreens.next(QuestionSearchActivity::class.java)
        layOut(q)
        assertEquals("emi on debit card", q.findViewById<EditText>(R.id.et_search).text.toString())
        val tabs = q.findViewById<TabLayout>(R.id.transactionTabs)
        assertEquals(listOf("Top Results", "Customer Q&A", "Reviews", "Product Info", "Post Question"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(AppHost.texts(q).containsAll(listOf("How to buy emi options for debit card", "HDFC bank given nice discount to buy",
            "Have you exchange offer", "Yes")))
        // Index 3 is the Product Info tab in the list asserted above, so the pager must land on
        // page 3.
        tabs.getTabAt(3)!!.select()
        assertEquals(3, q.findViewById<ViewPager>(R.id.transactionPager).currentItem)
    }
}
