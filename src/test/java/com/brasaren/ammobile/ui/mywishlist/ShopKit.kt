package com.brasaren.ammobile.ui.mywishlist

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.utils.ProfileManager
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the wishlist, cart and order tests share: a signed-in shopper, the screens they open, and the dialogs they answer. */
object ShopKit {
    /**
     * A getter, so each access reads the application of the test now running.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Set by signIn; drawer before signIn throws UninitializedPropertyAccessException.
     */
    lateinit var home: Activity

    /** Registers a new customer, signs in as it with a store chosen, and starts the app (on Home); returns its id. */
    fun signIn(email: String): Int {
        TestBackend.start()
        val id = TestBackend.register("Asha", email).get("user_id").asInt
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        putPrefs(app, "preference::profile", "prefKeyUserId", id)
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", 1)
        // The preferences are written before launch, so the app starts signed in with a store and
        // a version.
        home = AppHost.launch()
        return id
    }

    /** Picks an entry of Home's drawer and returns the screen it opens, once loaded. */
    fun drawer(item: Int): CommonActivity {
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return (AppHost.follow(home) as CommonActivity).also { settle(it) }
    }

    /** Opens a product as its card does and waits for its details from the backend. */
    fun product(productId: Int, code: String, metaId: Int): ProductDetailsActivity {
        val screen = AppHost.start(Intent(app, ProductDetailsActivity::class.java).putExtra("productId", "$productId")
            .putExtra("productcode", code).putExtra("productMetaId", "$metaId")) as ProductDetailsActivity
        // A non-zero productMetaId means the details arrived; settle then waits for the network's
        // answer as well.
        TestBackend.awaitUntil { screen.productMetaId != 0 }
        settle(screen) // the network's answer, not only the cached details
        return screen
    }

    fun cartCount(): String = ProfileManager.getCartCount(app)

    /**
     * Each round runs the main looper, then sleeps 30 ms so background replies can post; five
     * rounds allow about 150 ms.
     */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    /** Waits for the app's request to be answered and shown. */
    fun settle(screen: BaseViewModelActivity<*>) {
        idle()
        // A null dataLoading counts as done, like false.
        TestBackend.awaitUntil { screen.mViewModel.dataLoading.value != true }
        idle()
    }

    fun list(screen: Activity, id: Int): RecyclerView =
        screen.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1000, 8000) }

    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // A hidden view hides its whole subtree; blank texts are skipped.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Taps the row of the list dialog on top that reads [text]. */
    fun pick(text: String) {
        idle()
        val rows = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(text) }.performClick()
        idle()
    }

    /** The view of a bottom sheet the screen shows (its fragment's class name is its tag). */
    fun sheet(screen: FragmentActivity, tag: String): View {
        idle()
        // Throws if no fragment has the tag or it has no view yet.
        return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    fun type(view: View, id: Int, text: String) = view.findViewById<EditText>(id).setText(text)

    private const val ECN = "ecommerce_customer_new/EcommerceCustomerNew/"

    /** The customer's cart ("c") or wishlist ("w") as the backend holds it. */
    fun held(key: String, userId: Int): JsonArray =
        TestBackend.call("GET", ECN + "getProductCustomerListWithPagination/$key/$userId/93/1").getAsJsonArray("responseList")

    /** The customer's orders, newest first, as the backend holds them. */
    fun orders(userId: Int): List<JsonObject> =
        TestBackend.call("GET", ECN + "orderHistory/$userId").getAsJsonArray("responseList").map { it.asJsonObject }

    fun addToCart(userId: Int, metaId: Int, qty: Int = 1) {
        TestBackend.call("POST", ECN + "addProductToCartWithQty",
            """{"customer_id":$userId,"product_meta_id":$metaId,"qty":$qty,"organisation_id":93}""")
    }

    fun saveAddress(userId: Int) {
        TestBackend.call("PUT", ECN + "updateCustomerAddress/$userId", """{"address_line_1":"12 Main St","address_line_2":"Block B",""" +
            """"city":"Kochi","state":"Kerala","pincode":682001,"county":"India"}""")
    }

    /**
     * null when the item is not held.
     */
    fun JsonArray.qtyOf(metaId: Int): Int? =
        map { it.asJsonObject }.firstOrNull { it["product_meta_id"].asInt == metaId }?.get("qty")?.asInt

    /**
     * Takes the next started activity off Robolectric's queue, so a second call sees the one
     * after; null when none started.
     */
    fun started(screen: Activity): String? = shadowOf(screen).nextStartedActivity?.component?.className
}
