/*
 * Robolectric tests of the home screen and the screens it opens. Each test signs in through
 * HomeScreens.signIn, whose returned user object supplies the serial number and retailer phone the
 * assertions compare against, then opens home and drives it by tapping visible texts. Started
 * screens and intents are checked through the HomeScreens await helpers or the application
 * shadow's queue. HomeScreens.drain is called before a second start or a back press so the queue
 * only holds what the later steps cause. The profile shared preferences are read directly to check
 * the flags home stores.
 */
package com.brasaren.ammobile.ui.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.emi.EMIListActivity
import com.brasaren.ammobile.ui.exchange.ExchangePage1Activity
import com.brasaren.ammobile.ui.home.HomeScreens.app
import com.brasaren.ammobile.ui.home.HomeScreens.awaitIntent
import com.brasaren.ammobile.ui.home.HomeScreens.awaitScreen
import com.brasaren.ammobile.ui.home.HomeScreens.layOut
import com.brasaren.ammobile.ui.home.HomeScreens.rowTexts
import com.brasaren.ammobile.ui.home.HomeScreens.rows
import com.brasaren.ammobile.ui.home.HomeScreens.tap
import com.brasaren.ammobile.ui.home.HomeScreens.texts
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.CategoryListActivity
import com.brasaren.ammobile.ui.product.OrderPriceActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.synnapps.carouselview.CarouselView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * Mode 0 is MODE_PRIVATE; the assertions expect the app's cart count, referral, serial and
     * popup flags in this file.
     */
    private fun prefs() = app.getSharedPreferences("preference::profile", 0)

    /**
     * Each category tile row must show exactly one text; single() fails the test if a tile shows
     * none or several.
     */
    private fun tiles(home: HomeActivity) = rowTexts(home.findViewById(R.id.rv_categoryHome)).map { it.single() }

    /**
     * Index 0 is the drawer's first header view, where the user name and lucky number lines are
     * looked up.
     */
    private fun header(home: HomeActivity) = home.mNavigationView.getHeaderView(0)

    /** The store's categories, offer and catalogue sections; the flags it keeps; the same home again offline, from the cache. */
    @Test
    fun homeShowsTheStoreCatalogueAndKeepsItForTheNextStart() {
        val user = HomeScreens.signIn()
        val home = HomeScreens.home()
        // The list is compared in order, so the tile order is part of what is checked, not just
        // which tiles appear.
        assertEquals(listOf("MOBILES", "TABLETS", "ACCESSORIES", "EXCHANGE", "EMI"), tiles(home))
        // Texts are gathered from the whole window, so section titles and price ribbons are found
        // whichever list holds them.
        val shown = texts(home.window.decorView)
        // an offer grid, and two catalogue grids with their price ribbons (10% off the Nova X1 64 GB)
        for (t in listOf("Deals of the Week", "Best of Nova", "Tablets", "Nova X1", "₹14999 ₹11700", "Orbit Tab 10"))
            // The message carries the whole list of shown texts, so a failure reports what was
            // actually on screen.
            assertTrue("$t in $shown", t in shown)
        val sections = home.findViewById<RecyclerView>(R.id.rv_offers)
        // "Top Offers" and "Premium picks" are carousels: 3 offers, 4 products
        val carousels = (0 until sections.childCount).map { sections.getChildAt(it).findViewById<CarouselView>(R.id.carouselView) }
            .filter { it.isShown }.map { it.pageCount }
        assertEquals(listOf(3, 4), carousels)
        // the store's price bands
        assertEquals(listOf("₹0", "-", "₹10000"), rowTexts(home.findViewById(R.id.rv_budget))[0])
        // The cart count is kept as the string "0", while the referral flag and the serial setting
        // are ints; getInt's default of -1 tells a missing key apart from a stored 0.
        assertEquals("0", prefs().getString("prefKeyCartCount", null))
        assertEquals(1, prefs().getInt("prefKeyisreferal", -1))
        assertEquals(user["serial_no"].asString, prefs().getString("prefserial_no", null))
        assertEquals(1, prefs().getInt("prefserial_no_settings_value", -1))

        // With connectivity off, the second start has to build its sections from the cache; the
        // toast check below confirms it took the offline path.
        HomeScreens.offline()
        val again = AppHost.start(Intent(app, HomeActivity::class.java)) as HomeActivity
        // The new activity is measured and laid out so its RecyclerView children exist before
        // their texts are read.
        layOut(again)
        assertEquals(app.getString(R.string.err_internet_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("MOBILES", "TABLETS", "ACCESSORIES", "EXCHANGE", "EMI"), tiles(again))
        val cached = texts(again.window.decorView)
        for (t in listOf("Deals of the Week", "Best of Nova", "Tablets", "Nova X1", "₹14999 ₹11700", "Orbit Tab 10"))
            assertTrue("$t in $cached", t in cached)
    }

    /** A section row reused for another section shows that section's "See all" and drops the old carousel's page listener. */
    @Test
    fun aReusedSectionRowShowsItsNewSection() {
        HomeScreens.signIn()
        val sections = HomeScreens.home().findViewById<RecyclerView>(R.id.rv_offers)
        val adapter = sections.adapter as HomeViewAdapter
        fun carousel(row: View) = row.findViewById<CarouselView>(R.id.carouselView)
        // the row showing "Top Offers", a carousel of 3 offers
        val row = (0 until sections.childCount).map { sections.getChildAt(it) }
            .first { carousel(it).isShown && carousel(it).pageCount == 3 }
        val holder = sections.getChildViewHolder(row) as HomeViewAdapter.HomeViewHolder
        val topOffers = sections.getChildAdapterPosition(row)
        // Rebinds the same holder to each adapter position in turn and stops at the first one
        // where the predicate holds; first() throws if no position matches, which fails the test.
        fun bindTo(section: () -> Boolean) = (0 until adapter.itemCount).first { adapter.bindViewHolder(holder, it); section() }

        bindTo { row.findViewById<TextView>(R.id.txtSBB).text == "Deals of the Week" }
        // After a carousel row is rebound to a plain section, that section's See all link has to
        // be visible.
        assertTrue(row.findViewById<View>(R.id.txtseeall).isShown)
        // "Top Offers" again, then the "Premium picks" carousel of 4 products, turned to its 4th page
        adapter.bindViewHolder(holder, topOffers)
        bindTo { carousel(row).isShown && carousel(row).pageCount == 4 }
        // The row is measured at a fixed 1080 width and laid out so the carousel's ViewPager has a
        // size and can change page.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        row.layout(0, 0, 1080, row.measuredHeight)
        val pages = carousel(row).getChildAt(0) as ViewPager
        // Index 3 is the fourth page, which exists only in the four-page carousel, so the page
        // change runs against the current binding rather than the earlier three-page one.
        pages.setCurrentItem(3, false)
        assertEquals(3, pages.currentItem)
    }

    /** A category tile lists the category's products and price bands; EXCHANGE and EMI open their own screens. */
    @Test
    fun categoryTilesOpenTheirScreens() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        tap(home.window.decorView, "MOBILES")
        // The first tile's category id arrives as the string "1", not an int.
        val category = HomeScreens.open(CategoryListActivity::class.java)
        assertEquals("1", category.intent.getStringExtra("categoryId"))
        val products = rows(category, R.id.rv_product, 12)
        assertEquals("Mobiles", category.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(12, products.adapter!!.itemCount)
        assertTrue(texts(category.window.decorView).containsAll(listOf("Shop by Budget", "₹10000", "₹20000", "Orbit S")))
        // Child 1 of the budget list is the second band, whose tap carries fromP 10000 and toP
        // 20000 as string extras along with the category id.
        tap(rows(category, R.id.rv_budget, 3).getChildAt(1), "₹20000")
        val band = awaitScreen(OrderPriceActivity::class.java)
        assertEquals(listOf("1", "10000", "20000"), listOf("categoryId", "fromP", "toP").map { band.getStringExtra(it) })

        // The home window is still reachable after the category screen starts, so its EXCHANGE and
        // EMI tiles are tapped there; a signed-in user reaches the exchange screen directly,
        // unlike the guest case later.
        tap(home.window.decorView, "EXCHANGE")
        awaitScreen(ExchangePage1Activity::class.java)
        tap(home.window.decorView, "EMI")
        awaitScreen(EMIListActivity::class.java)
    }

    /** A category shows its brands (Home has no brand row); a brand lists its products in that category. */
    @Test
    fun categoryBrandListsItsProducts() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        // The brand section title is checked absent on home before it is checked present on the
        // category screen.
        assertFalse("Shop by Brand" in texts(home.window.decorView))
        tap(home.window.decorView, "MOBILES")
        val category = HomeScreens.open(CategoryListActivity::class.java)
        val brands = rows(category, R.id.rv_brand, 3)
        assertTrue("Shop by Brand" in texts(category.window.decorView))
        // Each brand row holds one text, and the brands are compared in display order.
        assertEquals(listOf(listOf("Nova"), listOf("Zenith"), listOf("Orbit")), rowTexts(brands))
        tap(brands, "Orbit")
        val orbit = HomeScreens.open(OrderPriceActivity::class.java)
        // A brand opens the same price-list screen as a budget band, with categoryIds, brandId
        // "13" and the brand name in productName as its extras.
        assertEquals(listOf("1", "13", "Orbit"), listOf("categoryIds", "brandId", "productName").map { orbit.intent.getStringExtra(it) })
        val products = rows(orbit, R.id.rv_notification, 2)
        // Both product rows must contain the same model name, so the list is limited to that
        // brand.
        assertEquals(listOf(true, true), rowTexts(products).map { "Orbit S" in it })
        tap(products, "Orbit S")
        // Tapping a listed product passes its id "105" to the details screen as a string.
        assertEquals("105", awaitScreen(ProductDetailsActivity::class.java).getStringExtra("productId"))
    }

    /** The store's banner opens over home and is shared to WhatsApp and Facebook; a store without one shows none. */
    @Test
    fun storeBannerOpensAndShares() {
        HomeScreens.signIn()
        HomeScreens.home()
        val banner = HomeScreens.open(WodDialogsActivity::class.java)
        val whatsApp = banner.findViewById<View>(R.id.imgBtnShareWhatsApp)
        // The share buttons turn visible only after the banner has loaded, so clicking before this
        // wait would act on a hidden view.
        TestBackend.awaitUntil { whatsApp.visibility == View.VISIBLE }
        whatsApp.performClick()
        val shared = awaitIntent("a share") { it.action == Intent.ACTION_SEND }
        // The share targets that app by package and sends a JPEG image with text starting with the
        // download line.
        assertEquals("com.whatsapp", shared.`package`)
        assertEquals("image/jpeg", shared.type)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("#Download Am Mobile app. "))
        banner.findViewById<View>(R.id.imgBtnShareFacebook).performClick()
        // The second share button hands the photo share dialog exactly one photo.
        assertEquals(1, (ShareDialog.getLastShown() as SharePhotoContent).photos.size)
        banner.findViewById<View>(R.id.imgBtnCloseWod).performClick()
        assertTrue(banner.isFinishing)

        // The queue is drained before signing in to the second store, so only intents started by
        // this second home are collected below.
        HomeScreens.drain()
        HomeScreens.signIn(HomeScreens.SALT_LAKE)
        HomeScreens.home()
        // The sleep and idle give any delayed banner start time to happen before the queue is
        // checked for it.
        Thread.sleep(1000)
        HomeScreens.idle()
        // nextStartedActivity returns null once the queue is empty, which ends the sequence; every
        // started class name is collected.
        val asked = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(asked.toString(), WodDialogsActivity::class.java.name in asked)
    }

    /** The lucky number shows in the drawer once home has loaded, and as a one-time dialog on the next start. */
    @Test
    fun luckyDrawNumberShowsInTheDrawerAndOnceAsADialog() {
        val serial = HomeScreens.signIn()["serial_no"].asString
        val home = HomeScreens.home()
        val line = header(home).findViewById<TextView>(R.id.serialno)
        // The serial line stays hidden until home's data has loaded, so its text is read only
        // after it turns visible.
        TestBackend.awaitUntil { line.visibility == View.VISIBLE }
        assertEquals("My Lucky Number: $serial", line.text.toString())

        // A second start of home is what shows the lucky number dialog.
        val again = AppHost.start(Intent(app, HomeActivity::class.java))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("SUNRISE MART LUCKY DRAW EVENT", shadowOf(dialog).title.toString())
        assertTrue(shadowOf(dialog).message.toString().contains("Your lucky number is $serial."))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        HomeScreens.idle()
        // Pressing the positive button stores prefispopup as 1, which is what keeps the dialog
        // from showing again.
        assertEquals(1, prefs().getInt("prefispopup", 0))
        again.finish()
        AppHost.start(Intent(app, HomeActivity::class.java))
        // The latest dialog being the very same instance shows that the third start opened no new
        // dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == dialog)
    }

    /** The WhatsApp and call icons reach the store's number; a guest is sent to sign in instead, also for EXCHANGE. */
    @Test
    fun contactTheStoreOrSignInFirst() {
        val user = HomeScreens.signIn()
        val home = HomeScreens.home()
        home.findViewById<View>(R.id.enquery).performClick()
        val chat = awaitIntent("WhatsApp") { it.action == Intent.ACTION_VIEW }
        // The chat link carries the retailer phone from the sign-in answer and an empty text
        // parameter.
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=${user["retailer_phoneno"].asString}&text="), chat.data)
        home.findViewById<View>(R.id.calltoSupport).performClick()
        val call = awaitIntent("the dialer") { it.action == Intent.ACTION_DIAL }
        assertEquals(Uri.parse("tel:${user["retailer_phoneno"].asString}"), call.data)

        HomeScreens.drain()
        // A stored user id of 0 makes the next home a guest one.
        putPrefs(app, "preference::profile", "prefKeyUserId", 0)
        val guest = HomeScreens.home()
        // The drawer header greets a guest instead of showing a name.
        assertEquals("Hello Guest!!", header(guest).findViewById<TextView>(R.id.user_name).text.toString())
        guest.findViewById<View>(R.id.enquery).performClick()
        // For a guest each of the three controls opens the login screen instead of its usual
        // target.
        awaitScreen(LoginActivity::class.java)
        guest.findViewById<View>(R.id.calltoSupport).performClick()
        awaitScreen(LoginActivity::class.java)
        tap(guest.window.decorView, "EXCHANGE")
        awaitScreen(LoginActivity::class.java)
    }

    /** The drawer shows the app's version; tapping it shows the release notes. */
    @Test
    fun versionLabelOpensTheReleaseNotes() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        val item = home.mNavigationView.menu.findItem(R.id.nav_verssion)
        // The menu title is trimmed, so only the visible version text is compared.
        assertEquals("V 4.4", item.title.toString().trim())
        // performIdentifierAction runs the menu item's handler without opening the drawer.
        home.mNavigationView.menu.performIdentifierAction(R.id.nav_verssion, 0)
        val notes = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Current Release Note", shadowOf(notes).title.toString())
        assertEquals("## Fixed Bug and Issues.", shadowOf(notes).message.toString())
    }

    /** Back asks first; No stays, Yes goes to the launcher and leaves home in its task. */
    @Test
    fun backAsksBeforeLeaving() {
        HomeScreens.signIn()
        val home = HomeScreens.home()
        // The queue is drained here so the null check after No sees only what the back press
        // started.
        HomeScreens.drain()
        home.onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you want to exit from application?", shadowOf(ask).message.toString())
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Two idle passes let any work posted by the dialog's button and by what it posts in turn
        // run before the queue is checked.
        HomeScreens.idle()
        HomeScreens.idle()
        assertNull(shadowOf(app).nextStartedActivity)
        home.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        HomeScreens.idle()
        // Yes starts a main intent with the home category, that is the device launcher.
        val launcher = awaitIntent("the launcher") { it.hasCategory(Intent.CATEGORY_HOME) }
        assertEquals(Intent.ACTION_MAIN, launcher.action)
        // Home is not finished, so it stays in its task behind the launcher.
        assertFalse(home.isFinishing)
    }
}
