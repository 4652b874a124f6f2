/*
 * Robolectric test that switching the language changes both the app's own drawer labels and the
 * texts the server sends back. Each step fires a drawer menu item, and AppHost.follow then starts
 * whatever screen the app asked for. switchTo checks the ticked radio and the continue button's
 * label before going on to a new home. enquiryTypes walks from the enquiry list to the type list
 * and reads the type names the server returned.
 */
package com.brasaren.ammobile.ui.language

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.enquirymanagement.EnquiryListActivity
import com.brasaren.ammobile.ui.enquirymanagement.EnquiryTypeListActivity
import com.brasaren.ammobile.ui.home.HomeActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /**
     * A getter, so each access reads the current test's Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun drawer(home: Activity, item: Int): Activity {
        // performIdentifierAction runs the item's handler as a tap would, without the drawer
        // needing to be open.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return AppHost.follow(home)
    }

    private fun Activity.label(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the language screen (the current language is ticked), picks another and continues to Home. */
    private fun switchTo(home: Activity, current: Int, radio: Int, continueLabel: Int): HomeActivity {
        val screen = drawer(home, R.id.nav_language)
        assertEquals(LanguageActivity::class.java, screen.javaClass)
        // The ticked radio reflects the language currently in use.
        assertTrue(screen.findViewById<RadioButton>(current).isChecked)
        screen.findViewById<RadioButton>(radio).performClick()
        // The continue label changes to the picked language's string as soon as a radio is picked,
        // before the user continues.
        assertEquals(screen.getString(continueLabel), screen.label(R.id.btnContinue))
        screen.findViewById<View>(R.id.btnContinue).performClick()
        // The cast fails if continuing leads anywhere but home.
        return AppHost.follow(screen) as HomeActivity
    }

    /** The first two enquiry types, named by the server in the app's language ({lang} in the path). */
    private fun enquiryTypes(home: Activity): List<String> {
        val enquiries = drawer(home, R.id.nav_addenquiry)
        assertEquals(EnquiryListActivity::class.java, enquiries.javaClass)
        // The create button is waited for before clicking it, because it becomes shown only after
        // the list screen has loaded.
        TestBackend.awaitUntil { enquiries.findViewById<View>(R.id.createEnquiry).isShown }
        enquiries.findViewById<View>(R.id.createEnquiry).performClick()
        val types = AppHost.follow(enquiries)
        assertEquals(EnquiryTypeListActivity::class.java, types.javaClass)
        val list = types.findViewById<RecyclerView>(R.id.rv_notification)
        TestBackend.awaitUntil { list.adapter!!.itemCount == 4 }
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000x4000 layout gives the list
        // room to bind all 4 rows before AppHost.texts reads them.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // The filter accepts names ending in either the English or the Hindi suffix, so one helper
        // serves both languages. take(2) keeps the first two in screen order.
        return AppHost.texts(types).filter { it.endsWith("Queries") || it.endsWith("सवाल") }.take(2)
    }

    /** Hindi switches the drawer labels and the server's language; English brings both back. */
    @Test
    fun switchToHindiAndBack() {
        TestBackend.start()
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        TestBackend.signIn(app, TestBackend.register("Dev", "dev.g1@example.com").get("user_id").asInt)
        // Store 22 is saved as the customer's store before home is launched.
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", 22)
        val home = AppHost.launch()
        assertEquals("My Account", home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.my_account).title.toString())

        // The switch starts from English, with langEn ticked, and moves to Hindi.
        val hindi = switchTo(home, R.id.langEn, R.id.langHi, R.string.continue_in_hi)
        val menu = hindi.findViewById<NavigationView>(R.id.nav_view).menu
        assertEquals("मेरा खाता", menu.findItem(R.id.my_account).title.toString())
        assertEquals("भाषा", menu.findItem(R.id.nav_language).title.toString())
        assertEquals(listOf("ऑर्डर संबंधित सवाल", "भुगतान संबंधित सवाल"), enquiryTypes(hindi))

        // It then goes back from Hindi, with langHi ticked, to English, and the same checks must
        // pass in English again.
        val english = switchTo(hindi, R.id.langHi, R.id.langEn, R.string.continue_in_en)
        assertEquals("My Account", english.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.my_account).title.toString())
        assertEquals(listOf("Order Related Queries", "Payment Related Queries"), enquiryTypes(english))
    }
}
