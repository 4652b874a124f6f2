/*
 * Drives the signed-in Home screen under Robolectric through two flows: the app-version check and
 * logging out from the navigation drawer. Each test signs a customer in through Accounts and opens
 * Home. It then reads the outcome from the view model's LiveData, the latest shadow dialog, the
 * next started activity or the stored preferences. The update test changes a process-wide store
 * version on GoogleChecker, so it resets it in a finally block even when an assertion fails.
 */
package com.brasaren.ammobile.ui.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.getPrefs
import com.brasaren.ammobile.ui.home.HomeActivity
import com.google.android.material.navigation.NavigationView
import com.grisoftware.updatechecker.GoogleChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SignedInHomeTest {

    /** Home asks the backend for the app version; the update check offers only a newer store version. */
    @Test
    fun homeChecksTheAppVersion() {
        Accounts.signIn(Accounts.customer("Ravi", "ravi@j7.example", "9770000071", "secret"))
        val home = Accounts.home()
        // The version request answers asynchronously, so the test polls until the LiveData holds a
        // response before reading it.
        TestBackend.awaitUntil { home.mViewModel.versionResponse.value != null }
        assertEquals("success", home.mViewModel.versionResponse.value!!.attributes.status)
        // With no store version set, opening Home shows no update dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        try {
            GoogleChecker.setStoreVersion("4.4")
            Accounts.home()
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
            // The test expects "4.10" to be offered while "4.4" is not, so a plain string
            // comparison, which places "4.10" before "4.4", would fail here.
            GoogleChecker.setStoreVersion("4.10")
            Accounts.home()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Runs the queued main-thread work so the activity started by the button is recorded
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "market://details?id=com.brasaren.ammobile"), listOf(store.action, store.dataString))
        } finally {
            // Null clears the store version so later tests start without an update offer.
            GoogleChecker.setStoreVersion(null)
        }
    }

    /** Logging out from the drawer clears the profile (the version stays) and leaves a guest's app. */
    @Test
    fun logOutFromTheDrawer() {
        Accounts.signIn(Accounts.customer("Sara", "sara@j7.example", "9770000072", "secret"))
        val app = RuntimeEnvironment.getApplication()
        val home = Accounts.home()
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        assertTrue(menu.findItem(R.id.nav_logout).isVisible)
        menu.performIdentifierAction(R.id.nav_logout, 0)
        val login = AppHost.follow(home)
        assertEquals(LoginActivity::class.java, login.javaClass)
        // The login screen must clear the task, so back cannot return to the signed-in Home.
        assertTrue(login.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The default passed is also 0, so this passes whether the key is removed or reset to 0.
        assertEquals(0, app.getPrefs("preference::profile", "prefKeyUserId", 0))
        assertEquals("4.4", app.getPrefs("preference::version", "prefKeyVersion", ""))

        // A fresh Home started after logout runs as a guest.
        val guest = AppHost.start(Intent(app, HomeActivity::class.java))
        val guestMenu = guest.findViewById<NavigationView>(R.id.nav_view).menu
        assertFalse(guestMenu.findItem(R.id.nav_logout).isVisible)
        guestMenu.performIdentifierAction(R.id.my_account, 0)
        assertEquals(LoginActivity::class.java, AppHost.follow(guest).javaClass)
    }
}
