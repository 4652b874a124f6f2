/*
 * Tests that drive the registration and login view models directly, with no screen involved. Each
 * call posts its answer to a LiveData, and TestBackend.awaitUntil polls until that value is set.
 * Before a second call on the same LiveData, the test sets the value to null so the wait cannot
 * pass on the earlier answer.
 */
package com.brasaren.ammobile.ui.login

import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.login.data.DoLoginRequest
import com.brasaren.ammobile.ui.login.data.LoginViewModel
import com.brasaren.ammobile.ui.registration.data.RegisterViewModel
import com.brasaren.ammobile.ui.registration.data.model.CheckOTPRequest
import com.brasaren.ammobile.ui.registration.data.model.OTPRequest
import com.brasaren.ammobile.ui.registration.data.model.RegistrationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The view models' calls through the app's API classes against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelsTest {

    @Before
    fun setUp() {
        // Each test starts the backend fresh, so customers and codes from one test do not carry
        // into another.
        TestBackend.start()
    }

    @Test
    fun loginAcceptsTheRegisteredPasswordOnly() {
        val register = RegisterViewModel()
        register.doRegister(RegistrationRequest().apply {
            firstName = "Asha"; email = "asha@example.com"; password = "secret1"; phoneno = "9000000001"
            organisation_id = 93
        })
        // The value stays null until the backend's answer arrives.
        TestBackend.awaitUntil { register.registerResponse.value != null }
        assertEquals("success", register.registerResponse.value!!.attributes.status)

        val login = LoginViewModel()
        login.doLogin(DoLoginRequest().apply { email = "asha@example.com"; password = "wrong" })
        TestBackend.awaitUntil { login.loginResponse.value != null }
        assertEquals("Incorrect email and password", login.loginResponse.value!!.attributes.message)

        // The value is cleared so the next awaitUntil waits for the new login's answer, not the
        // refused one.
        login.loginResponse.value = null
        // The phone number goes in the email field, so login accepts a mobile number as the
        // identifier as well.
        login.doLogin(DoLoginRequest().apply { email = "9000000001"; password = "secret1" })
        TestBackend.awaitUntil { login.loginResponse.value != null }
        assertEquals("success", login.loginResponse.value!!.attributes.status)
        assertEquals("asha@example.com", login.loginResponse.value!!.responseList.email)
    }

    @Test
    fun otpSentIsTheOneChecked() {
        val register = RegisterViewModel()
        register.sendOTP(OTPRequest().apply { phoneno = "9000000002"; organisation_id = 93 })
        TestBackend.awaitUntil { register.sendOtpResponse.value != null }
        // lastOtp returns the code the backend made for that number, which the checks below
        // compare against.
        val otp = TestBackend.server.lastOtp("9000000002")

        // A code other than the one sent is refused.

        register.verifyOTP(CheckOTPRequest().apply { phoneno = "9000000002"; this.otp = otp + "9"; organisation_id = 93 })
        TestBackend.awaitUntil { register.verifyOtprepo.value != null }
        // Any status other than "success" counts as a refusal here.
        assertNotEquals("success", register.verifyOtprepo.value!!.attributes.status)

        // The value is reset so the second verify's answer is awaited afresh.
        register.verifyOtprepo.value = null
        register.verifyOTP(CheckOTPRequest().apply { phoneno = "9000000002"; this.otp = otp; organisation_id = 93 })
        TestBackend.awaitUntil { register.verifyOtprepo.value != null }
        assertEquals("success", register.verifyOtprepo.value!!.attributes.status)
    }
}
