/*
 * Checks which screen the app opens on from three starting states. With no stored data it opens
 * the city choice. With a stored version, user id and store id it opens home. When the backend
 * makes sign-up mandatory it opens login.
 */
package com.brasaren.ammobile.ui.splash

import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.registration.ChangeCitySelectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @After
    fun tearDown() {
        // The third test sets this flag on the shared backend, so it is reset here before the next
        // test runs.
        TestBackend.server.setSignupMandatory(false)
    }

    @Test
    fun newUserWithoutStoreLandsOnTheCityChoice() {
        assertEquals(ChangeCitySelectionActivity::class.java, AppHost.launch().javaClass)
    }

    @Test
    fun signedInUserWithStoreLandsOnHome() {
        val app = RuntimeEnvironment.getApplication()
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        putPrefs(app, "preference::profile", "prefKeyUserId", 7)
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", 1)
        assertEquals(HomeActivity::class.java, AppHost.launch().javaClass)
    }

    @Test
    fun mandatoryLoginLandsOnLogin() {
        TestBackend.start().setSignupMandatory(true)
        assertEquals(LoginActivity::class.java, AppHost.launch().javaClass)
    }
}
