package com.brasaren.ammobile.ui.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.HomeActivity
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Customers and the signed-in state the account tests start from. */
object Accounts {

    /**
     * Default store for customers made by customer().
     */
    const val PARK_STREET = "12 Park Street, Kolkata 700016"

    /** A customer the backend already holds (store given by its address, "" for none); returns its responseList. */
    fun customer(name: String, email: String, phone: String, password: String, store: String = PARK_STREET): JsonObject =
        TestBackend.call("POST", "ecommerce_customer_new/EcommerceCustomerNew/AddCustomerWithRetailer",
            """{"first_name":"$name","email":"$email","phoneno":"$phone","password":"$password",
               "registration_type":"1","retailer_store":"$store"}""").getAsJsonObject("responseList")

    /** The app as a signed-in customer left it: profile with store, current version. */
    fun signIn(c: JsonObject) {
        val app = RuntimeEnvironment.getApplication()
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        putPrefs(app, "preference::profile", "prefKeyUserId", c.get("user_id").asInt)
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", c.get("retailer_store_store_id").asInt)
        // customer() always sends registration_type "1", so this is "1" for those customers.
        putPrefs(app, "preference::profile", "prefKeyType", c.get("registration_type").asString)
    }

    /** Home as a signed-in customer lands on it, once its banner answer (which may open a popup) is in. */
    fun home(): HomeActivity {
        val home = AppHost.launch() as HomeActivity
        // Waits for the banner answer, because it may start a popup screen.
        TestBackend.awaitUntil { home.mViewModel.bannerResponse.value != null }
        // Drops every screen started so far, the popup included, so a test's next started screen
        // is its own.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return home
    }

    /** The login screen as a user reaches it from the app's start (sign-up made mandatory). */
    fun openLogin(): Activity {
        // With sign-up mandatory, launching the app lands on the login screen.
        TestBackend.start().setSignupMandatory(true)
        try {
            return AppHost.launch()
        } finally {
            // Resets the flag even if the launch throws, so later launches in the same test are
            // not forced to login.
            TestBackend.server.setSignupMandatory(false)
        }
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
}
