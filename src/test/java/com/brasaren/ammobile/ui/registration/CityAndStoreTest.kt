/*
 * Walks the city and store selection screens against the test backend. It covers a first launch, a
 * change from the drawer, OTP sign-up, showrooms and visit-my-store. Helpers read a list as one
 * string per row, tap the first row containing a text once it has loaded, seed the preferences
 * that open Home, and fire drawer items. After each tap, AppHost.follow moves to the screen the
 * app started. Each test checks the profile preferences and, where a store changes, the store the
 * backend returns for the user.
 */
package com.brasaren.ammobile.ui.registration

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.getPrefs
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.home.RetailerActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CityAndStoreTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // Runs before every test so the backend can answer the first screen's requests.
        TestBackend.start()
    }

    /** The rows of a screen's list, each as the texts it shows. */
    private fun Activity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_notification)
        // Zero measure specs mean unspecified size, and the large layout area makes every row bind
        // as a child.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        fun texts(v: View): List<String> = when {
            // Hidden views and blank texts are dropped, so a row holds only visible text. An
            // address row with a phone thus becomes "address | Phone no: ...".
            v.visibility != View.VISIBLE -> listOf()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> listOf()
        }
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    private fun Activity.tapRow(text: String): Activity {
        val list = findViewById<RecyclerView>(R.id.rv_notification)
        TestBackend.awaitUntil { rows().any { it.contains(text) } }
        // The child index of the first matching row is clicked, which relies on the children being
        // in row order.
        list.getChildAt(rows().indexOfFirst { it.contains(text) }).performClick()
        return this
    }

    private fun profile(key: String, default: Any): Any = app.getPrefs("preference::profile", key, default)

    /**
     * Seeds the version, signs the user in through the backend and sets the store id, so that
     * launching the app opens Home.
     */
    private fun home(userId: Int, storeId: Int): HomeActivity {
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        TestBackend.signIn(app, userId)
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", storeId)
        return AppHost.launch() as HomeActivity
    }

    private fun HomeActivity.drawer(item: Int): Activity {
        // Performs the drawer item's action as if it had been selected, then follows to the screen
        // that action started.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return AppHost.follow(this)
    }

    /** A new user picks a city (stores only) and a store from the start; Home opens with it saved. */
    @Test
    fun guestChoosesCityAndStoreFromTheStart() {
        val cities = AppHost.launch()
        assertEquals(ChangeCitySelectionActivity::class.java, cities.javaClass)
        TestBackend.awaitUntil { cities.rows().size == 2 }
        assertEquals(listOf("Kolkata", "Siliguri"), cities.rows())

        val stores = AppHost.follow(cities.tapRow("Kolkata"))
        assertEquals(ChangeRetailerStoreActivity::class.java, stores.javaClass)
        TestBackend.awaitUntil { stores.rows().size == 2 }
        assertEquals(listOf("12 Park Street, Kolkata 700016 | Phone no: 9830011121",
            "CK 24, Sector II, Salt Lake, Kolkata 700091 | Phone no: +919830011122"), stores.rows())

        stores.tapRow("Park Street")
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "Store Updated" }
        assertEquals(HomeActivity::class.java, AppHost.follow(stores).javaClass)
        // The saved phone carries a +91 prefix that the row text does not show.
        assertEquals("+919830011121", profile("prefKeyRetailerPhone", ""))
        assertEquals(21, profile("prefKeyRetailerStoreStoreId", 0))
    }

    /** From the drawer, a signed-in user changes store; the backend now holds it. */
    @Test
    fun signedInUserChangesStoreFromTheDrawer() {
        val user = TestBackend.register("Asha", "asha@city.example").get("user_id").asInt
        val cities = home(user, 21).drawer(R.id.nav_changeStore)
        assertEquals(ChangeCitySelectionActivity::class.java, cities.javaClass)
        val stores = AppHost.follow(cities.tapRow("Kolkata"))
        stores.tapRow("Salt Lake")
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "Store Updated" }
        assertEquals(HomeActivity::class.java, AppHost.follow(stores).javaClass)
        assertEquals(22, profile("prefKeyRetailerStoreStoreId", 0))
        assertEquals("+919830011122", profile("prefKeyRetailerPhone", ""))
        // storeOf asks the backend directly, so this checks that the change reached the server and
        // not only the preferences.
        assertEquals("CK 24, Sector II, Salt Lake, Kolkata 700091", storeOf(user))
    }

    private fun storeOf(user: Int) = TestBackend.call("GET",
        "ecommerce_customer_new/EcommerceCustomerNew/getUserRetailerInformationWithStoreByOrganisationId/$user/93")
        .getAsJsonArray("responseList")[0].asJsonObject.get("address").asString

    /** A new number signs up by OTP, picks a city and a store, and is registered with that store. */
    @Test
    fun newNumberPicksItsStoreAtSignUp() {
        val phone = "9876501234"
        val mobile = AppHost.follow(Robolectric.buildActivity(com.brasaren.ammobile.ui.login.LoginActivity::class.java)
            .setup().get().apply { findViewById<View>(R.id.OtpSignIn).performClick() })
        mobile.findViewById<EditText>(R.id.mobileNo).setText(phone)
        mobile.findViewById<View>(R.id.submit_button).performClick()
        val otp = AppHost.follow(mobile) as OTPActivity
        // The test waits until otp.flag becomes 1, then types the code the test server last issued
        // for this phone.
        TestBackend.awaitUntil { otp.flag == 1 }
        otp.findViewById<EditText>(R.id.otp_view).setText(TestBackend.server.lastOtp(phone))
        otp.findViewById<View>(R.id.otp_button).performClick()
        val cities = AppHost.follow(otp)
        // A new number reaches the sign-up city screen, which is a different activity from the
        // change-city screens used in the other tests.
        assertEquals(CitySelectionActivity::class.java, cities.javaClass)

        val stores = AppHost.follow(cities.tapRow("Siliguri"))
        assertEquals(RetailerStoreActivity::class.java, stores.javaClass)
        assertEquals(HomeActivity::class.java, AppHost.follow(stores.tapRow("Sevoke Road")).javaClass)
        val user = profile("prefKeyUserId", 0) as Int
        assertEquals(26, profile("prefKeyRetailerStoreStoreId", 0))
        assertEquals("+919830011126", profile("prefKeyRetailerPhone", ""))
        assertNotEquals("", profile("prefserial_no", ""))
        assertEquals("Sevoke Road, Siliguri 734001", storeOf(user))
    }

    /** "Our showrooms" lists a city's showrooms; a tap changes nothing. */
    @Test
    fun ourShowroomsFromTheDrawer() {
        // User id 0 is enough here, and store 21 is checked at the end to confirm that tapping a
        // showroom left it unchanged.
        val cities = home(0, 21).drawer(R.id.nav_contactus)
        assertEquals(ChangeCityShowroomActivity::class.java, cities.javaClass)
        val showrooms = AppHost.follow(cities.tapRow("Kolkata"))
        assertEquals(ChangeRetailerStoreShowroomActivity::class.java, showrooms.javaClass)
        TestBackend.awaitUntil { showrooms.rows().size == 2 }
        showrooms.tapRow("Salt Lake")
        // The looper is advanced two seconds so that any delayed start would already have happened
        // before the test checks that none did.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(21, profile("prefKeyRetailerStoreStoreId", 0))
    }

    /** "Visit my store" asks for a store until the user has one, then shows its address and phone. */
    @Test
    fun visitMyStore() {
        val user = TestBackend.register("Ravi", "ravi@city.example").get("user_id").asInt
        val home = home(user, 21)
        // This user registered without a store, so the first visit only shows a toast asking for
        // one.
        home.drawer(R.id.nav_visit)
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "Please update your store from change my store" }

        // Setting the store directly at the backend is enough for the next drawer tap to open the
        // store screen.
        TestBackend.call("PUT", "ecommerce_customer_new/EcommerceCustomerNew/changeRetailer/$user/93",
            """{"city":"Siliguri","retailer_store":"Sevoke Road, Siliguri 734001"}""")
        val store = home.drawer(R.id.nav_visit)
        assertEquals(RetailerActivity::class.java, store.javaClass)
        TestBackend.awaitUntil { store.rows().size == 1 }
        // Address and phone come in one text separated by a blank line, so the single row is one
        // string.
        assertEquals(listOf("Sevoke Road, Siliguri 734001\n\nPhone no:9830011126"), store.rows())
    }
}
