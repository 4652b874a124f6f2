/*
 * Robolectric tests of the product details screen: how it shows prices, stock, wishlist and cart
 * state, how it works offline from its Realm cache, and where its buttons lead. Screens are opened
 * through ProductScreens helpers and TestBackend answers the app's calls. The post helper takes
 * the backend's product JSON, changes fields of product_details and sets the result on the view
 * model's LiveData, so the screen's own observer redraws it as if a new answer had arrived.
 * Connectivity is switched off and on through the ConnectivityManager shadow, and the cache test
 * reads the Realm rows the screen writes.
 */
package com.brasaren.ammobile.ui.product

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.realm.DBProductDetailsResponse
import com.brasaren.ammobile.ui.exchange.ExchangePage1Activity
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.ProductScreens.layOut
import com.brasaren.ammobile.ui.product.ProductScreens.shown
import com.brasaren.ammobile.ui.product.ProductScreens.tap
import com.brasaren.ammobile.ui.product.ProductScreens.text
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.utils.ProfileManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.like.LikeButton
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {

    @Test
    fun productOpenedFromHomeShowsItsDetails() {
        ProductScreens.signIn()
        val home = AppHost.launch()
        val offers = home.findViewById<RecyclerView>(R.id.rv_offers)
        // Home's sections come from a request, so the wait for adapter items comes before layout
        // and tapping.
        TestBackend.awaitUntil { offers.adapter!!.itemCount > 0 }
        layOut(home)
        tap(home.window.decorView, "Nova X1")
        val a = ProductScreens.loaded(ProductScreens.next(ProductDetailsActivity::class.java))
        layOut(a)
        assertEquals("Nova X1 (Black,4 GB RAM,64 GB Storage)", text(a, R.id.txtProductName))
        // 10 % off 12999, the discount truncated to whole rupees
        assertEquals("Total: ₹11700", text(a, R.id.totalPrice))
        // 10 % of 12999 is 1299.9, kept as 1299, and 12999 − 1299 gives the 11700 shown.
        assertEquals("Offer Price: ₹12999 ₹11700 Save ₹ 1299 10 %off", text(a, R.id.txtDiscountPrice))
        assertEquals("Selling Price: ₹14999 ₹12999", text(a, R.id.txtMopPrice))
        assertTrue(shown(a, R.id.txtBuyNow) && shown(a, R.id.txtAddCart) && shown(a, R.id.qty))
        // An in-stock product sold online shows buy, cart and quantity, and hides the book and
        // store-only controls.
        assertFalse(shown(a, R.id.txtBookNow) || shown(a, R.id.txtStore))
        assertEquals("In Stock", text(a, R.id.inStock))
        assertEquals(listOf("ADD TO WISHLIST", "ADD TO CART"), listOf(text(a, R.id.txtwishlist), text(a, R.id.txtAddCart)))
        assertEquals("Black", text(a, R.id.txtColor))
        // The image pager holds two pages for this product.
        assertEquals(2, a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).adapter!!.count)
        assertTrue(AppHost.texts(a).containsAll(listOf("Bring a photo id when collecting from the store.", "Metro Bank",
            "Compare with similar products", "Zenith 9 Lite (Grey ,4 GB Ram ,64 GB Storage")))
    }

    /** The product's JSON as the backend sends it, changed, as the live observer receives it. */
    private fun post(a: ProductDetailsActivity, json: JsonObject, change: JsonObject.() -> Unit) {
        // Each post starts from a deep copy of the unchanged answer, so a change never carries
        // over into the next post; the later wishlist and stock cases see the original prices.
        val copy = json.deepCopy()
        copy.getAsJsonObject("responseList").getAsJsonObject("product_details").change()
        // Setting the value directly runs the same observer the live request would trigger; idle
        // then lets the redraw finish.
        a.mViewModel.productDetailsResponse.value = Gson().fromJson(copy, GetProductDetails::class.java)
        ProductScreens.idle()
    }

    @Test
    fun priceStockAndListStateFollowTheRules() {
        val user = ProductScreens.signIn()
        val a = ProductScreens.open(101, "NX1-4-64-BK", 1001)
        // The same details the screen loaded, fetched from TestBackend for this user so later
        // posts change only the named fields.
        val json = TestBackend.call("GET",
            "ecommerce_customer_new/EcommerceCustomerNew/detailProductFromProductOrganisationMapping/101/NX1-4-64-BK/$user/en/93")
        // absolute price beats discount percentage, which beats discount value
        post(a, json) { addProperty("absolute_price", 9999); addProperty("discount_percentage", 10); addProperty("discount_value", 500) }
        assertEquals("Total: ₹9999", text(a, R.id.totalPrice))
        // The saving shown is 12999 − 9999 = 3000, with no percentage part since the absolute
        // price won.
        assertEquals("Offer Price: ₹12999 ₹9999 Save ₹ 3000", text(a, R.id.txtDiscountPrice))
        post(a, json) { addProperty("absolute_price", 0); addProperty("discount_percentage", 15); addProperty("discount_value", 500) }
        // 15 % of 12999 is 1949.85, kept as 1949, so 12999 − 1949 = 11050.
        assertEquals("Total: ₹11050", text(a, R.id.totalPrice))
        post(a, json) { addProperty("absolute_price", 0); addProperty("discount_percentage", 0); addProperty("discount_value", 500) }
        // With no percentage the flat discount applies: 12999 − 500 = 12499.
        assertEquals("Total: ₹12499", text(a, R.id.totalPrice))
        post(a, json) { addProperty("absolute_price", 0); addProperty("discount_percentage", 0); addProperty("discount_value", 0) }
        assertEquals("Total: ₹12999", text(a, R.id.totalPrice))
        // With no discount of any kind the offer line is hidden and the total is the selling
        // price.
        assertFalse(shown(a, R.id.txtDiscountPrice))
        // in the wishlist and in the cart
        post(a, json) { addProperty("is_favourite", "y"); addProperty("is_cart", "y") }
        assertEquals("REMOVE FROM WISHLIST", text(a, R.id.txtwishlist))
        assertTrue(a.findViewById<LikeButton>(R.id.star_button).isLiked)
        // is_cart "y" turns the cart button into GO TO CART.
        assertEquals("GO TO CART", text(a, R.id.txtAddCart))
        // sold online but out of stock: book it
        post(a, json) { addProperty("stock", "Out of stock") }
        assertTrue(shown(a, R.id.txtBookNow))
        assertFalse(shown(a, R.id.txtBuyNow) || shown(a, R.id.txtAddCart) || shown(a, R.id.qty))
        // The stock value from the answer is shown as it is.
        assertEquals("Out of stock", text(a, R.id.inStock))
        // sold at the store only: no buying, the notice and the contacts
        post(a, json) { addProperty("is_online", 1); addProperty("stock", "In Stock") }
        assertTrue(shown(a, R.id.txtStore) && shown(a, R.id.enquery) && shown(a, R.id.calltoSupport))
        assertFalse(shown(a, R.id.txtBuyNow) || shown(a, R.id.txtAddCart) || shown(a, R.id.txtBookNow))
        assertEquals("** This offer is available on the store. Please contact with us through call/whatsapp/visit our store **",
            text(a, R.id.txtStore))
    }

    @Test
    fun lastDetailsShowOfflineFromTheCache() {
        ProductScreens.signIn()
        // The cache is queried by product id and meta id, both stored as strings.
        fun cached() = Realm.getDefaultInstance().where(DBProductDetailsResponse::class.java)
            .equalTo("productId", "105").and().equalTo("productmetaId", "1011").findAll()
        // The rows already cached are taken before opening so the wait below looks for a row
        // written by this opening.
        val before = cached().toList()
        ProductScreens.open(105, "OS-8-128-BK", 1011)
        TestBackend.awaitUntil { cached().any { r -> before.none { it === r } } }
        // single() fails if the screen left more than one cached row for this variant.
        val saved = cached().single()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java)
            .putExtra("productId", "105").putExtra("productcode", "OS-8-128-BK").putExtra("productMetaId", "1011")
        val a = AppHost.start(intent) as ProductDetailsActivity
        ProductScreens.idle()
        layOut(a)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        // The progress view is hidden once the cached details are shown, even though no request
        // ran.
        assertFalse(shown(a, R.id.progress))
        assertEquals("Orbit S (Black,8 GB RAM,128 GB Storage)", text(a, R.id.txtProductName))
        // the special price of 27999 on 29999
        assertEquals("Total: ₹27999", text(a, R.id.totalPrice))
        // 29999 − 27999 gives the saving of 2000.
        assertEquals("Offer Price: ₹29999 ₹27999 Save ₹ 2000", text(a, R.id.txtDiscountPrice))
        assertTrue(shown(a, R.id.txtBuyNow))
        // the cached Buy now asks for the delivery address, as the live one does
        a.findViewById<View>(R.id.txtBuyNow).performClick()
        ProductScreens.idle()
        // The address dialog is found by its fragment tag, the same one the live Buy now opens.
        assertTrue(a.supportFragmentManager.findFragmentByTag("AddressManageDialogFragment") != null)
        assertTrue(AppHost.texts(a).containsAll(listOf("Crest Finance", "Compare with similar products", "Viewing Nova X1 Pro (Silver ,8 GB Ram ,128 GB Storage")))
        // offline, the cached screen's star and label send nothing and keep the product off the wishlist
        for (control in listOf(R.id.star_button, R.id.txtwishlist)) {
            a.findViewById<View>(control).performClick()
            // Each offline tap shows the no-connection toast again.
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
            assertEquals("ADD TO WISHLIST", text(a, R.id.txtwishlist))
            assertFalse(a.findViewById<LikeButton>(R.id.star_button).isLiked)
        }
        // the cached screen's exchange link
        a.findViewById<View>(R.id.exchange).performClick()
        assertTrue(ProductScreens.started(ExchangePage1Activity::class.java) != null)
        // back online, the details are fetched again and replace the cached copy
        shadowOf(connectivity).setActiveNetworkInfo(network)
        ProductScreens.open(105, "OS-8-128-BK", 1011)
        // Waits until the cache holds a row other than the saved one, that is until the online
        // reopening wrote a fresh copy.
        TestBackend.awaitUntil { cached().any { it !== saved } }
        // The short sleep gives the cache write time to finish before counting, so the check sees
        // one row and not the old copy beside the new one.
        Thread.sleep(300)
        assertEquals(1, cached().size)
    }

    /** Picks three on the Qty list, taps ADD TO CART and waits for the answer's toast. */
    private fun addThree(a: ProductDetailsActivity) {
        a.findViewById<TextView>(R.id.qty).performClick()
        ProductScreens.idle()
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // The dialog's list is measured and laid out so its rows exist before the quantity 3 is
        // tapped.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        tap(list, "3")
        assertEquals("Qty: 3", text(a, R.id.qty))
        // The toast count is taken before the click so the wait ends on the toast this add
        // produces.
        val toasts = ShadowToast.shownToastCount()
        a.findViewById<View>(R.id.txtAddCart).performClick()
        TestBackend.awaitUntil { ShadowToast.shownToastCount() > toasts }
    }

    @Test
    fun chosenQuantityGoesToTheCart() {
        val user = ProductScreens.signIn()
        addThree(ProductScreens.open(103, "Z9-6-128-WH", 1008))
        assertEquals("Item added to cart", ShadowToast.getTextOfLatestToast())
        // The cart is read back from TestBackend for this user to confirm the quantity that was
        // sent, not only the toast.
        val cart = TestBackend.call("GET", "ecommerce_customer_new/EcommerceCustomerNew/getProductCustomerListWithPagination/c/$user/93/1")
        // single() requires exactly one cart row for meta id 1008.
        val row = cart.getAsJsonArray("responseList").map { it.asJsonObject }.single { it["product_meta_id"].asInt == 1008 }
        assertEquals(3, row["qty"].asInt)
        // three of a variant with two in stock are refused; the cart count stays a number and the screens still start
        addThree(ProductScreens.open(105, "OS-12-256-BK", 1012))
        // The count stays the "3" left by the first add, stored as a string.
        assertEquals("3", ProfileManager.getCartCount(RuntimeEnvironment.getApplication()))
        AppHost.launch()
        ProductScreens.open(101, "NX1-4-64-BK", 1001)
    }

    @Test
    fun bankOfferOpensItsPlan() {
        ProductScreens.signIn()
        val a = ProductScreens.open(101, "NX1-4-64-BK", 1001)
        layOut(a)
        tap(a.window.decorView, "Metro Bank")
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // Tapping a bank offer opens its plan as a dialog showing the bank's name and validity
        // line.
        assertTrue(dialog.isShowing)
        assertEquals("Metro Bank", dialog.findViewById<TextView>(R.id.tv_package_name).text.toString())
        assertEquals("Validity Period: 01-Jan-2024 to 31-Dec-2030", dialog.findViewById<TextView>(R.id.tv_validity).text.toString())
        // The plan's call button starts a dial intent.
        dialog.findViewById<View>(R.id.btn_call).performClick()
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        dialog.findViewById<ImageView>(R.id.close).performClick()
        // The close icon dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun exchangeLinkAsksAGuestToLogInFirst() {
        // No sign-in has happened yet, so this screen is opened as a guest.
        val guest = ProductScreens.open(101, "NX1-4-64-BK", 1001)
        guest.findViewById<View>(R.id.exchange).performClick()
        // A guest tapping the exchange link is sent to login.
        assertTrue(ProductScreens.started(LoginActivity::class.java) != null)
        ProductScreens.signIn()
        val user = ProductScreens.open(101, "NX1-4-64-BK", 1001)
        // After signing in, the same link on a newly opened screen reaches the exchange screen.
        user.findViewById<View>(R.id.exchange).performClick()
        assertTrue(ProductScreens.started(ExchangePage1Activity::class.java) != null)
    }
}
