/*
 * Checks the media pager on the details screen for product 102, whose second item is a video, and
 * the full-screen viewer reached from it. layOut gives each screen a size so its ViewPager creates
 * page fragments, which the test then finds through the fragment manager. Tapping a page opens the
 * full-screen activity at that page's index, here 1. That screen is laid out the same way before
 * its fragments are inspected.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ui.product.ProductScreens.layOut
import com.jarvanmo.exoplayerview.ui.ExoVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductImagesTest {

    @Test
    fun imagesOpenFullScreenAndTheVideoPlays() {
        ProductScreens.signIn()
        val a = ProductScreens.open(102, "NX1P-8-128-SL", 1004)
        layOut(a)
        assertEquals(2, a.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        val pages = a.supportFragmentManager.fragments.filterIsInstance<ProductDtlsFragment>()
        // the second item is a video: it carries a play button
        assertTrue(pages[1].requireView().findViewById<View>(R.id.playbt).isShown)
        pages[1].requireView().findViewById<View>(R.id.introLayout).performClick()
        val full = ProductScreens.next(ProductfullViewActivity::class.java)
        layOut(full)
        val pager = full.findViewById<ViewPager>(R.id.pager)
        assertEquals(listOf(2, 1), listOf(pager.adapter!!.count, pager.currentItem))
        // The fragment list is not relied on for order, so each page is keyed by the position
        // argument it was created with: 0 is the picture and 1 the video.
        val shown = full.supportFragmentManager.fragments.filterIsInstance<ProductFULLVIEW>().associateBy { it.requireArguments().getInt("bundle_key_position") }
        val picture = shown.getValue(0).requireView()
        assertTrue(picture.findViewById<View>(R.id.introScreen).isShown)
        assertFalse(picture.findViewById<View>(R.id.video).isShown)
        val video = shown.getValue(1).requireView()
        assertFalse(video.findViewById<View>(R.id.introScreen).isShown)
        video.findViewById<View>(R.id.video).performClick()
        val player = video.findViewById<ExoVideoView>(R.id.mpw_video_player)
        assertTrue(player.isShown)
        // Only the path at the end of the URI is compared. The leading part is not asserted.
        assertTrue(shadowOf(player).videoURIString.endsWith("/video/nova-x1-pro.mp4"))
        assertTrue(player.isPlaying)
    }
}
