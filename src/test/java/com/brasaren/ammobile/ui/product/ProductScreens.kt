package com.brasaren.ammobile.ui.product

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.HomeScreens
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the product tests share: a signed-in user, opening a product as the lists do, finding and tapping. */
object ProductScreens {

    /** Registers a customer at a store and signs them in as the app would; returns the user id. */
    fun signIn(): Int {
        // The backend has to be running before the first call.
        TestBackend.start()
        // nanoTime keeps every registered email unique, so repeated sign-ins in one run do not
        // collide.
        val user = TestBackend.call("POST", "ecommerce_customer_new/EcommerceCustomerNew/AddCustomerWithRetailer",
            """{"first_name":"Asha","email":"asha${System.nanoTime()}@example.com","password":"secret","retailer_store":"Sevoke Road, Siliguri 734001"}""")
            .getAsJsonObject("responseList")
        val app = RuntimeEnvironment.getApplication()
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        putPrefs(app, "preference::language", "prefKeyUserLanguage", "en")
        // The user and store ids come from the registration response, so the app acts as this
        // customer at that store.
        putPrefs(app, "preference::profile", "prefKeyUserId", user["user_id"].asInt)
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", user["retailer_store_store_id"].asInt)
        return user["user_id"].asInt
    }

    /** Starts the details screen with the extras the app's lists pass, and waits until it shows the product. */
    fun open(productId: Int, code: String, metaId: Int): ProductDetailsActivity {
        TestBackend.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java)
            .putExtra("productId", productId.toString()).putExtra("productcode", code).putExtra("productMetaId", metaId.toString())
        return loaded(AppHost.start(intent) as ProductDetailsActivity)
    }

    fun loaded(a: ProductDetailsActivity): ProductDetailsActivity {
        // The name stays empty until the details have arrived.
        TestBackend.awaitUntil { a.productName.isNotEmpty() }
        idle()
        return a
    }

    /**
     * Several rounds with short sleeps let results posted back from background threads reach the
     * main looper, which a single idle could miss.
     */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Lays a screen out on a tall window so lists bind their rows. */
    fun layOut(a: Activity) {
        val root = a.window.decorView
        // A 20000-pixel height lets lists bind every row, since only rows inside their height are
        // bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 20000)
    }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    fun shown(a: Activity, id: Int): Boolean = a.findViewById<View>(id).isShown

    /** Taps the shown view holding exactly this text, or the nearest of its parents that reacts to taps. */
    fun tap(root: View, text: String, thenIdle: Boolean = true) {
        var v: View? = find(root, text) ?: error("no \"$text\" among ${texts(root)}")
        // The text often sits in a child of the clickable row, so the walk climbs to the first
        // parent with a listener.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        if (thenIdle) idle()
    }

    fun find(v: View, text: String): View? = HomeScreens.find(v, text)

    fun texts(v: View): List<String> = HomeScreens.texts(v)

    /** The last screen of this kind the app asked for, started as Android would. */
    fun <T : Activity> next(screen: Class<T>): T = screen.cast(AppHost.start(started(screen) ?: error("${screen.simpleName} was not asked for")))

    /** The last intent for a screen of this kind the app asked for, or null. */
    fun started(screen: Class<*>): Intent? {
        // Idling first makes sure pending starts are recorded.
        idle()
        var found: Intent? = null
        // The queue is drained, so a later call only sees screens asked for after this one.
        while (true) {
            val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (i.component?.className == screen.name) found = i
        }
        return found
    }
}
