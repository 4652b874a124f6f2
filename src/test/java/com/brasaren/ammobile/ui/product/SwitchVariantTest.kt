/*
 * Changes product 101 to another variant through the switching sheet, first by colour and then by
 * RAM and storage. The sheet helper waits for the dialog fragment by tag, idles the looper and
 * lays its view out so both lists bind their rows. Each pick finishes the current details screen
 * and starts a new one. The test loads that new screen and checks its product name.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.product.ProductScreens.tap
import com.brasaren.ammobile.ui.product.ProductScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchVariantTest {

    private fun sheet(a: ProductDetailsActivity): View {
        TestBackend.awaitUntil { a.supportFragmentManager.findFragmentByTag("SwitchingDialogFragment") != null }
        ProductScreens.idle()
        val v = (a.supportFragmentManager.findFragmentByTag("SwitchingDialogFragment") as DialogFragment).requireView()
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, 3000)
        return v
    }

    @Test
    fun switchColourOrRamAndStorage() {
        ProductScreens.signIn()
        val a = ProductScreens.open(101, "NX1-4-64-BK", 1001)
        a.findViewById<View>(R.id.ll_color).performClick()
        val s = sheet(a)
        assertTrue(texts(s).containsAll(listOf("Pattern name: Nova X1", "Style name: 4 GB RAM, 64 GB Storage", "Colour: Black")))
        assertEquals(listOf("4 GB RAM 64 GB Storage", "4 GB RAM 128 GB Storage", "6 GB RAM 64 GB Storage", "6 GB RAM 128 GB Storage"),
            texts(s.findViewById<RecyclerView>(R.id.rv_style)))
        // Each colour row shows a name followed by that variant's price, so two colours yield four
        // texts.
        assertEquals(listOf("Black", "₹11700.0", "Blue", "₹12999.0"), texts(s.findViewById<RecyclerView>(R.id.rv_color)))
        // another colour of the same style
        tap(s.findViewById<RecyclerView>(R.id.rv_color), "Blue")
        // A colour pick replaces the screen rather than updating it in place, so the old activity
        // must be finishing.
        assertTrue(a.isFinishing)
        val blue = ProductScreens.loaded(ProductScreens.next(ProductDetailsActivity::class.java))
        assertEquals("Nova X1 (Blue,4 GB RAM,64 GB Storage)", ProductScreens.text(blue, R.id.txtProductName))
        // another RAM and storage, from the style chip
        blue.findViewById<View>(R.id.ll_style).performClick()
        val s2 = sheet(blue)
        // This row asks through a Retrofit Call. Off Android (no Dalvik VM) Retrofit 2.9 answers it on OkHttp's
        // thread, not the main one: the main looper is left alone until the answer is in.
        tap(s2.findViewById<RecyclerView>(R.id.rv_style), "6 GB RAM 128 GB Storage", thenIdle = false)
        val colours = s2.findViewById<RecyclerView>(R.id.rv_color)
        val end = System.currentTimeMillis() + 10_000
        // Polls the adapter without running the main looper, as the comment above requires. It
        // waits until the colour list shrinks to the single colour offered for the new style, and
        // gives up after ten seconds.
        while (colours.adapter!!.itemCount != 1 && System.currentTimeMillis() < end) Thread.sleep(20)
        ProductScreens.idle()
        // The list was laid out when it held the old rows, so it is measured and laid out again to
        // create the row for the one remaining colour.
        colours.measure(0, 0); colours.layout(0, 0, 1080, 600)
        assertEquals(listOf("Black", "₹14999.0"), texts(colours))
        tap(colours, "Black")
        val bigger = ProductScreens.loaded(ProductScreens.next(ProductDetailsActivity::class.java))
        assertEquals("Nova X1 (Black,6 GB RAM,128 GB Storage)", ProductScreens.text(bigger, R.id.txtProductName))
    }
}
