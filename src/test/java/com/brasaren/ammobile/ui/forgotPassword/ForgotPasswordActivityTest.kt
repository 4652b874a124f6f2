/*
 * Tests the forgot-password and reset screens under Robolectric. The test makes a customer with
 * Accounts, moves between screens with its tap and type helpers, and uses AppHost.follow to reach
 * each started screen. Every invalid submit is checked by the latest toast, the flow moves on only
 * for a registered number and matching passwords, and it ends by signing in with the new password.
 */
package com.brasaren.ammobile.ui.forgotPassword

import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.login.Accounts
import com.brasaren.ammobile.ui.login.Accounts.tap
import com.brasaren.ammobile.ui.login.Accounts.type
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.resetpassword.ResetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

    /**
     * The text of the most recent toast Robolectric recorded.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The number's checks, an unknown number, the new password's checks, then signing in with it. */
    @Test
    fun forgotPasswordThenReset() {
        // A customer whose mobile number 9770000051 is used below to reach the reset screen.
        val lena = Accounts.customer("Lena", "lena@j7.example", "9770000051", "old-pass")
        val login = Accounts.openLogin()
        login.tap(R.id.txtForgotPassword)
        val forgot = AppHost.follow(login)
        assertEquals(ForgotPasswordActivity::class.java, forgot.javaClass)

        forgot.tap(R.id.submit_button); assertEquals("Please enter your mobile number", toast())
        // Nine digits are refused before any backend call.
        forgot.type(R.id.mobileNo, "977000005")
        forgot.tap(R.id.submit_button); assertEquals("Please enter a valid mobile number", toast())
        forgot.type(R.id.mobileNo, "9770000059")
        forgot.tap(R.id.submit_button)
        // Ten digits but not registered: this check needs the backend, so the test waits for the
        // toast.
        TestBackend.awaitUntil { toast() == "Mobile number is not registered" }
        forgot.type(R.id.mobileNo, "9770000051")
        forgot.tap(R.id.submit_button)
        val reset = AppHost.follow(forgot)
        assertEquals(ResetPasswordActivity::class.java, reset.javaClass)
        // The reset screen gets the account's user id as a string extra.
        assertEquals(lena.get("user_id").asString, reset.intent.getStringExtra("userId"))

        reset.tap(R.id.reset_button); assertEquals("Please enter your password", toast())
        reset.type(R.id.passw0rd, "new-pass")
        reset.tap(R.id.reset_button); assertEquals("Please enter your confirm password", toast())
        // One character short of the password, so the confirmation does not match.
        reset.type(R.id.reenterpassword, "new-pas")
        reset.tap(R.id.reset_button); assertEquals("Confirm password does not matched", toast())
        reset.type(R.id.reenterpassword, "new-pass")
        reset.tap(R.id.reset_button)
        val again = AppHost.follow(reset)
        assertEquals(LoginActivity::class.java, again.javaClass)
        assertEquals("Successfully change password", toast())

        // The login field named txtEmail also accepts the mobile number.
        again.type(R.id.txtEmail, "9770000051")
        again.type(R.id.txtPassword, "new-pass")
        again.tap(R.id.login)
        assertEquals(HomeActivity::class.java, AppHost.follow(again).javaClass)
    }
}
