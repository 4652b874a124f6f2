package com.brasaren.ammobile.ui.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the home and catalogue tests share: a user at a store, the home screen, finding, tapping and the next screen. */
object HomeScreens {
    /** Store 26: a promo banner and the lucky draw. */
    const val SEVOKE_ROAD = "Sevoke Road, Siliguri 734001"
    /** Store 22: neither. */
    const val SALT_LAKE = "CK 24, Sector II, Salt Lake, Kolkata 700091"

    /**
     * Every helper here reads and writes prefs, shadows and services through this one application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Registers a customer at the store and keeps what login keeps; returns the customer. */
    fun signIn(store: String = SEVOKE_ROAD): JsonObject {
        // The backend has to be running before the customer can be registered.
        TestBackend.start()
        // The address carries System.nanoTime(), so every call registers a new customer even when
        // one test signs in more than once.
        val user = TestBackend.call("POST", "ecommerce_customer_new/EcommerceCustomerNew/AddCustomerWithRetailer",
            """{"first_name":"Asha","email":"asha${System.nanoTime()}@example.com","password":"secret","retailer_store":"$store"}""")
            .getAsJsonObject("responseList")
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        // These are the keys Accounts.signIn also writes; the store id comes from the backend's
        // answer for the address given.
        putPrefs(app, "preference::profile", "prefKeyUserId", user["user_id"].asInt)
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", user["retailer_store_store_id"].asInt)
        putPrefs(app, "preference::profile", "prefKeyRetailerPhone", user["retailer_phoneno"].asString)
        return user
    }

    /** Starts the app and waits until home shows the store's answer (not only its cached sections: the price bands come only from the network). */
    fun home(): HomeActivity {
        val home = AppHost.launch() as HomeActivity
        // The !! fails at once if the budget list has no adapter yet, instead of waiting on it.
        TestBackend.awaitUntil { home.findViewById<RecyclerView>(R.id.rv_budget).adapter!!.itemCount > 0 }
        // Lays out only after the network answer, so every section's rows are bound when the test
        // reads them.
        layOut(home)
        return home
    }

    fun offline() {
        // With no active network the connectivity service reports the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    /**
     * A single idle() runs only what is queued now; five rounds with 20 ms pauses, about 100 ms in
     * all, let background work post its results back and have them run.
     */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Lays a screen out on a tall window so its lists bind their rows. */
    fun layOut(a: Activity) = layOut(a.window.decorView)

    fun layOut(root: View) {
        // Idles first so pending adapter updates are applied before the measure.
        idle()
        // An exact 1080 by 20000 window is tall enough for lists to bind all their rows, not just
        // one screen's worth.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 20000)
    }

    /** Waits until the list has at least n rows, then lays the screen out. */
    fun rows(a: Activity, list: Int, n: Int = 1): RecyclerView {
        val rv = a.findViewById<RecyclerView>(list)
        TestBackend.awaitUntil { (rv.adapter?.itemCount ?: 0) >= n }
        layOut(a)
        return rv
    }

    /** The texts shown in each row of a list. */
    fun rowTexts(rv: RecyclerView): List<List<String>> = (0 until rv.childCount).map { texts(rv.getChildAt(it)) }

    /** Taps the shown view holding exactly this text, or the nearest of its parents that reacts to taps. */
    fun tap(root: View, text: String) {
        // Lays out the whole window first so isShown and the child lists are current when
        // searching.
        layOut(root.rootView)
        var v: View? = find(root, text) ?: error("no \"$text\" among ${texts(root)}")
        // Climbs to the nearest ancestor with a click listener; if none has one, v ends up null
        // and the !! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    fun find(v: View, text: String): View? {
        // Hidden views and everything under them are skipped; the search is depth-first and the
        // first match wins.
        if (!v.isShown) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(x: View) {
            if (!x.isShown) return
            // Blank texts are left out, so empty labels never show up in the lists asserted on.
            if (x is TextView && x.text.isNotBlank()) out.add(x.text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** The next screen the app asks for that matches, skipping any other; fails when none comes. */
    fun awaitIntent(what: String = "a screen", matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        // An IllegalStateException from the wait is turned into a message that names the expected
        // screen.
        try {
            TestBackend.awaitUntil {
                // nextStartedActivity removes each intent it returns, so non-matching intents are
                // dropped for good.
                var next = shadowOf(app).nextStartedActivity
                // Stops at the first match; any intents started after it stay queued for the next
                // call.
                while (next != null && found == null) {
                    if (matches(next)) found = next else next = shadowOf(app).nextStartedActivity
                }
                found != null
            }
        } catch (e: IllegalStateException) {
            error("the app never asked for $what")
        }
        return found!!
    }

    /**
     * Matches on the component's full class name, so an intent with no component never matches.
     */
    fun awaitScreen(screen: Class<out Activity>): Intent =
        awaitIntent(screen.simpleName) { it.component?.className == screen.name }

    /** Starts the next screen of this class that the app asks for. */
    fun <T : Activity> open(screen: Class<T>): T = screen.cast(AppHost.start(awaitScreen(screen)))

    /** Forgets the screens asked for so far. */
    fun drain() {
        idle()
        // Each call removes one started intent; the loop ends when the queue is empty.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }
}
