/*
 * Signs in an email customer, opens the profile from the drawer's My account item and changes the
 * password on the reset screen. It then calls the backend's login endpoint with the new password
 * to prove the change was stored. Each screen is reached with AppHost.follow from the one before
 * it, so the order of steps matters. After that, a profile screen is built with the stored login
 * type set to "3" and is expected to hide the change-password entry.
 */
package com.brasaren.ammobile.ui.resetpassword

import android.view.View
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.login.Accounts
import com.brasaren.ammobile.ui.login.Accounts.tap
import com.brasaren.ammobile.ui.login.Accounts.type
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.profile.ProfileActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    /** An email customer changes the password from the profile (drawer, My account); the backend takes it. */
    @Test
    fun changePasswordFromTheProfile() {
        val mona = Accounts.customer("Mona", "mona@j7.example", "9770000061", "old-pass")
        Accounts.signIn(mona)
        val home = Accounts.home()
        // This fires the menu item's action directly, with no drawer opened and no tap on a view.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.my_account, 0)
        val profile = AppHost.follow(home)
        assertEquals(ProfileActivity::class.java, profile.javaClass)
        // For a customer who signed in by email, the change-password entry is shown.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.changePassword).visibility)

        profile.tap(R.id.changePassword)
        val reset = AppHost.follow(profile)
        assertEquals(ResetPasswordActivity::class.java, reset.javaClass)
        reset.type(R.id.passw0rd, "new-pass")
        reset.type(R.id.reenterpassword, "new-pass")
        reset.tap(R.id.reset_button)
        // A successful reset leads back to the login screen, and the success toast is the latest
        // one.
        assertEquals(LoginActivity::class.java, AppHost.follow(reset).javaClass)
        assertEquals("Successfully change password", ShadowToast.getTextOfLatestToast())
        // The login endpoint is called directly rather than through the login screen, so only the
        // stored password is tested.
        val answer = TestBackend.call("POST", "ecommerce_customer_new/EcommerceCustomerNew/LoginWithRetailerbyorganisationid/93",
            """{"email":"mona@j7.example","password":"new-pass"}""")
        assertEquals("success", answer.getAsJsonObject("attributes").get("status").asString)

        // Customers signed in through Google, Facebook or OTP have no password to change.
        putPrefs(RuntimeEnvironment.getApplication(), "preference::profile", "prefKeyType", "3")
        // A new profile screen is built after the preference is written, so it starts from the
        // changed login type.
        val social = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals(View.GONE, social.findViewById<View>(R.id.changePassword).visibility)
    }
}
