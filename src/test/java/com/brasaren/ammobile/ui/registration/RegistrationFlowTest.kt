/*
 * Drives email sign-up from the login screen through the registration form, the mobile number
 * screen and the OTP screen, ending on the city screen. Each step is reached with AppHost.follow
 * from the screen before it, so the steps must run in this order. Checks made on the device are
 * asserted right after the tap. Answers that come from the backend, such as the taken email, the
 * referral result and the wrong OTP, are waited for with TestBackend.awaitUntil. The extras each
 * screen receives are compared with the values typed earlier.
 */
package com.brasaren.ammobile.ui.registration

import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.login.Accounts
import com.brasaren.ammobile.ui.login.Accounts.tap
import com.brasaren.ammobile.ui.login.Accounts.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegistrationFlowTest {

    /**
     * ShadowToast keeps only the newest toast, so a tap that shows no toast leaves the earlier
     * text in place.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Each sign-up check, the referral check, a taken email, then the number and the code the backend sent. */
    @Test
    fun registerThenVerifyMobileWithOtp() {
        // This customer exists so that the form can reuse its email and get the already-registered
        // answer.
        Accounts.customer("Nila", "nila@j7.example", "9770000041", "secret")
        // The second customer only supplies a valid referral code, read from the JSON the helper
        // returns.
        val referrer = Accounts.customer("Om", "om@j7.example", "9770000042", "secret").get("referral_code").asString
        val login = Accounts.openLogin()
        login.tap(R.id.txtRegister)
        val reg = AppHost.follow(login)
        assertEquals(RegisterActivity::class.java, reg.javaClass)

        // Empty fields are reported one per tap in form order, so each tap fails on the first
        // field still empty.
        reg.tap(R.id.btSignup); assertEquals("Please enter your name", toast())
        reg.type(R.id.txtName, "Priya")
        reg.tap(R.id.btSignup); assertEquals("Please enter your email id", toast())
        reg.type(R.id.txtEmail, "nila@j7.example")
        reg.tap(R.id.btSignup); assertEquals("Please enter your password", toast())
        reg.type(R.id.txtPassword, "pass123")
        reg.tap(R.id.btSignup); assertEquals("Please enter your confirm password", toast())
        reg.type(R.id.txtConfirmPassword, "pass124")
        // Mismatched values (pass124 against pass123) get their own toast before the password is
        // corrected.
        reg.tap(R.id.btSignup); assertEquals("Confirm password has not match", toast())
        reg.type(R.id.txtConfirmPassword, "pass123")
        reg.tap(R.id.btSignup)
        // With every field filled, the email is checked by the backend, so this toast arrives
        // later and is awaited.
        TestBackend.awaitUntil { toast() == "Email id already registered" }

        // Typing a referral code starts its check with no tap; an unknown code fails before the
        // valid one passes.
        reg.type(R.id.txtReffercode, "NOCODE12")
        TestBackend.awaitUntil { toast() == "Invalid referral code" }
        reg.type(R.id.txtReffercode, referrer)
        TestBackend.awaitUntil { toast() == "Valid referral code" }

        // Only the fresh email lets sign-up go on; the valid referral code typed earlier is still
        // in the field.
        reg.type(R.id.txtEmail, "priya@j7.example")
        reg.tap(R.id.btSignup)
        val mobile = AppHost.follow(reg)
        assertEquals(MobileScreenActivity::class.java, mobile.javaClass)
        // Keys and expected values pair by position; registration_type is "1" on this email path.
        assertEquals(listOf("priya@j7.example", "pass123", "Priya", referrer, "1"),
            listOf("email", "password", "name", "referral", "registration_type").map { mobile.intent.getStringExtra(it) })

        mobile.tap(R.id.submit_button); assertEquals("Please enter your mobile number", toast())
        // Eleven digits are rejected as invalid and ten are accepted.
        mobile.type(R.id.mobileNo, "97700000431")
        mobile.tap(R.id.submit_button); assertEquals("Please enter valid mobile number", toast())
        mobile.type(R.id.mobileNo, "9770000043")
        mobile.tap(R.id.submit_button)
        val otp = AppHost.follow(mobile) as OTPActivity
        assertEquals("9770000043", otp.intent.getStringExtra("Phone"))

        otp.tap(R.id.otp_button); assertEquals("Please enter valid OTP", toast())
        // The code is read only once flag reaches 1, after which the test backend holds the code
        // it sent to this number.
        TestBackend.awaitUntil { otp.flag == 1 }
        val sent = TestBackend.server.lastOtp("9770000043")
        // Adding one modulo 1,000,000 and padding to six digits always gives a different six-digit
        // code. For example, 004821 becomes 004822 and 999999 wraps to 000000.
        otp.type(R.id.otp_view, "%06d".format((sent.toInt() + 1) % 1_000_000))
        otp.tap(R.id.otp_button)
        TestBackend.awaitUntil { toast() == "Invalid OTP" }

        // A new number has no city: the right code goes on to the city screen with everything gathered.
        otp.type(R.id.otp_view, sent)
        otp.tap(R.id.otp_button)
        val city = AppHost.follow(otp)
        assertEquals(CitySelectionActivity::class.java, city.javaClass)
        // The city screen gets the verified number plus the form values, again paired by position.
        assertEquals(listOf("9770000043", "priya@j7.example", "Priya", referrer, "1"),
            listOf("Phone", "email", "name", "referral", "registration_type").map { city.intent.getStringExtra(it) })
    }
}
