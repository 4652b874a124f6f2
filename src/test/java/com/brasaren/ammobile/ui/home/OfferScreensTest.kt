/*
 * Robolectric tests of the offer and catalogue sections on home. Each test signs a customer in at
 * the default store and waits for home to load from the test backend. It finds a section by a
 * title it shows, or a carousel by position, and taps it the way a user would. It then checks the
 * extras of the screen the app asks for next. Requested screens are not started on their own:
 * awaitScreen reads them from the application's queue of started activities, and open also builds
 * the screen so the test can carry on inside it.
 */
package com.brasaren.ammobile.ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ui.home.HomeScreens.awaitScreen
import com.brasaren.ammobile.ui.home.HomeScreens.layOut
import com.brasaren.ammobile.ui.home.HomeScreens.rows
import com.brasaren.ammobile.ui.home.HomeScreens.tap
import com.brasaren.ammobile.ui.home.HomeScreens.texts
import com.brasaren.ammobile.ui.product.OffersLandScapeActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.utils.WodDialogActivity
import com.synnapps.carouselview.CarouselView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class OfferScreensTest {

    /** The home section whose texts include this title. */
    private fun section(home: HomeActivity, title: String): View {
        // Only rows the RecyclerView has bound as children are searched, so home must already be
        // laid out on a tall window, as HomeScreens.home does. first throws if no bound row shows
        // the title.
        val sections = home.findViewById<RecyclerView>(R.id.rv_offers)
        return (0 until sections.childCount).map { sections.getChildAt(it) }.first { title in texts(it) }
    }

    /** The index-th carousel section of home (offers first, then catalogues). */
    private fun carousel(home: HomeActivity, index: Int): CarouselView {
        // The index counts only carousels that are shown, so rows without a visible carousel do
        // not shift it.
        val sections = home.findViewById<RecyclerView>(R.id.rv_offers)
        return (0 until sections.childCount).map { sections.getChildAt(it).findViewById<CarouselView>(R.id.carouselView) }
            .filter { it.isShown }[index]
    }

    /** Taps page i of a carousel, as a user who swiped to it. */
    private fun tapPage(home: HomeActivity, carousel: CarouselView, i: Int) {
        // This assumes the carousel's first child is its ViewPager.
        val pager = carousel.getChildAt(0) as ViewPager
        // Passing false jumps straight to the page with no animation, so after the next layout
        // scrollX already rests on that page's left edge.
        pager.setCurrentItem(i, false)
        // After layout, the ImageView whose left equals the pager's scrollX is the page in view.
        // Neighbouring pages the pager keeps attached are skipped, and only the chosen page is
        // clicked.
        layOut(home)
        (0 until pager.childCount).map { pager.getChildAt(it) as ImageView }.first { it.left == pager.scrollX }.performClick()
        // Running the main looper lets the click's posted work, and any startActivity it makes,
        // finish before the caller waits for a screen.
        HomeScreens.idle()
    }

    /**
     * Returns the string extras in the order the keys are given, with null for any missing key, so
     * one assertEquals checks them all at once.
     */
    private fun ids(i: Intent, vararg keys: String) = keys.map { i.getStringExtra(it) }

    /** A section's "See more" lists all its offers in its own columns; an offer opens its product. */
    @Test
    fun seeAllOffersOfASection() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        // The text is looked up only inside the matching section, and tap climbs to the nearest
        // clickable parent of the label.
        tap(section(home, "Deals of the Week"), "See more")
        val all = HomeScreens.open(OfferSeeMoreActivity::class.java)
        // The See-more screen receives the section's id, name and type as string extras.
        assertEquals(listOf("2", "Deals of the Week", "2"), ids(all.intent, "SectionId", "SectionName", "SectionType"))
        // rows waits until the grid's adapter holds 2 items, then lays the screen out so both rows
        // exist as children.
        val grid = rows(all, R.id.rv_notification, 2)
        assertEquals("Deals of the Week", all.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, grid.adapter!!.itemCount)
        // Child 1 is the second offer in the grid, and it maps to product 107.
        grid.getChildAt(1).performClick()
        assertEquals(listOf("107", "0"), ids(awaitScreen(ProductDetailsActivity::class.java), "productId", "productcode"))
    }

    /** An offer opens its product, its landing page (the offer's products) or its video, from the carousel or a grid. */
    @Test
    fun openAnOffer() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        // Index 0 is the first shown carousel on home.
        val offers = carousel(home, 0)
        tapPage(home, offers, 0)
        // Page 0 opens its product directly: product id 101, code "0" and meta id 1001.
        assertEquals(listOf("101", "0", "1001"), ids(awaitScreen(ProductDetailsActivity::class.java), "productId", "productcode", "productMetaId"))
        tapPage(home, offers, 2)
        // awaitScreen skips any other requested screens until a WodDialogActivity request arrives.
        val video = awaitScreen(WodDialogActivity::class.java)
        assertTrue(video.getStringExtra("ImageUrl")!!.endsWith("files/nova-x1-video.mp4"))
        // the video plays again when the user comes back to it
        val player = Robolectric.buildActivity(WodDialogActivity::class.java, video).setup().pause().resume().get()
            .findViewById<VideoView>(R.id.mpw_video_player)
        // The shadow records the VideoView's state, and START here means playback was started
        // again after pause and resume.
        assertEquals(ShadowVideoView.START, shadowOf(player).currentVideoState)
        // Page 1 leads to a landing screen instead of a product, and open builds that screen.
        tapPage(home, offers, 1)
        val landing = HomeScreens.open(OffersLandScapeActivity::class.java)
        assertEquals(listOf("502", "2", "Top Offers"), ids(landing.intent, "offersId", "offerType", "productName"))
        // The landing list shows the offer's 4 products once the backend answers.
        val products = rows(landing, R.id.rv_notification, 4)
        assertEquals(4, products.adapter!!.itemCount)
        assertTrue(texts(landing.window.decorView).containsAll(listOf("Top Offers", "Zenith 9", "Zenith 9 Lite")))
        // Tapping inside the first row opens product 103.
        tap(products.getChildAt(0), "Zenith 9")
        assertEquals("103", awaitScreen(ProductDetailsActivity::class.java).getStringExtra("productId"))

        // the same rule in an offer grid
        section(home, "Deals of the Week").findViewById<RecyclerView>(R.id.rv_homeoffers).getChildAt(0).performClick()
        // home is still alive behind the screens opened above, so its grid can still be tapped.
        // Its first offer opens product 105 with meta id 1011.
        assertEquals(listOf("105", "0", "1011"), ids(awaitScreen(ProductDetailsActivity::class.java), "productId", "productcode", "productMetaId"))
    }

    /** A catalogue's "See more", or a tap on its carousel, lists all its products; a product opens its details. */
    @Test
    fun seeAllProductsOfACatalogue() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        tap(section(home, "Best of Nova"), "See more")
        val catalogue = HomeScreens.open(CatelogSeeMoreActivity::class.java)
        // A catalogue's extras are its name, then its id.
        assertEquals(listOf("Best of Nova", "1"), ids(catalogue.intent, "catalogName", "catalogId"))
        val grid = rows(catalogue, R.id.rv_notification, 3)
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals("Best of Nova", catalogue.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(texts(grid).containsAll(listOf("Nova X1", "Nova X1 Pro", "Nova 25W Charger")))
        tap(grid, "Nova X1 Pro")
        // Unlike the offer paths above, which pass product code "0", a catalogue product carries
        // its own code.
        assertEquals(listOf("102", "NX1P-8-128-SL", "1004"),
            ids(awaitScreen(ProductDetailsActivity::class.java), "productId", "productcode", "productMetaId"))

        // The second shown carousel belongs to a catalogue. Tapping its page 3 opens catalogue 2
        // directly, with no See-more step.
        tapPage(home, carousel(home, 1), 3)
        assertEquals(listOf("Premium picks", "2"), ids(awaitScreen(CatelogSeeMoreActivity::class.java), "catalogName", "catalogId"))
    }
}
