/*
 * Robolectric tests of each way in from the login screen: password by email or mobile, Google,
 * Facebook and mobile OTP. Each test creates customers on the backend with Accounts.customer, then
 * reaches login through Accounts.openLogin. It fills fields and taps buttons, and follows the next
 * screen with AppHost.follow. It then checks what was saved in the profile preferences. The Google
 * and Facebook pickers are built and answered by pick, because login starts them for a result.
 */
package com.brasaren.ammobile.ui.login

import android.app.Activity
import android.os.Bundle
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.getPrefs
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.login.Accounts.tap
import com.brasaren.ammobile.ui.login.Accounts.type
import com.brasaren.ammobile.ui.registration.ChangeCitySelectionActivity
import com.brasaren.ammobile.ui.registration.MobileScreenActivity
import com.brasaren.ammobile.ui.registration.OTPActivity
import com.facebook.FacebookActivity
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.SignInHubActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The default comes back when the key is absent. Defaults are chosen to differ from the
     * expected values, for example -1 against 0 for the store id, so a key that was never written
     * fails its check.
     */
    private fun profile(key: String, default: Any): Any = app.getPrefs("preference::profile", key, default)

    /** The picker screen a sign-in button opens, with its answer handed back to the login screen. */
    private fun pick(login: Activity, picker: Class<out Activity>) {
        // This takes the request that login made with startActivityForResult, intent and request
        // code included.
        val req = shadowOf(login).nextStartedActivityForResult
        // The same start sits in the application's queue as well, and draining it keeps
        // AppHost.follow from later returning the picker.
        while (shadowOf(app).nextStartedActivity != null) Unit // the picker is started here, not by AppHost
        // setup runs the picker through its lifecycle, which is where it sets the result read on
        // the next line.
        val screen = Robolectric.buildActivity(picker, req.intent).setup().get()
        // receiveResult hands the picker's result code and intent to login's onActivityResult,
        // matched by the original request.
        shadowOf(login).receiveResult(req.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Empty fields, a wrong password, then the right one by mobile (no store: city choice) and by email (store: Home). */
    @Test
    fun logInWithEmailOrMobileAndPassword() {
        val asha = Accounts.customer("Asha", "asha@j7.example", "9770000001", "secret1")
        // This customer is created with an empty store address, which gives them no store.
        Accounts.customer("Bina", "bina@j7.example", "9770000002", "secret2", store = "")
        var login = Accounts.openLogin()
        assertEquals(LoginActivity::class.java, login.javaClass)

        // With both fields empty, the first check, on the identifier, produces the toast.
        login.tap(R.id.login)
        assertEquals("Please enter your Email id/ Mobile no", ShadowToast.getTextOfLatestToast())
        login.type(R.id.txtEmail, "9770000002")
        login.tap(R.id.login)
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast())
        // This password belongs to the other customer, so this login by mobile number is refused.
        login.type(R.id.txtPassword, "secret1")
        login.tap(R.id.login)
        // The refusal comes from the backend, so the toast is polled for rather than read at once.
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "Incorrect email and password" }

        login.type(R.id.txtPassword, "secret2")
        login.tap(R.id.login)
        // A customer with no store is sent to city selection rather than home.
        assertEquals(ChangeCitySelectionActivity::class.java, AppHost.follow(login).javaClass)
        assertEquals("bina@j7.example", profile("prefKeyEmail", ""))
        // Store id 0 was written on login; the -1 default proves the key exists.
        assertEquals(0, profile("prefKeyRetailerStoreStoreId", -1))

        // A second login screen is built directly, with the profile already holding the first
        // login's values.
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.txtEmail, "asha@j7.example")
        login.type(R.id.txtPassword, "secret1")
        login.tap(R.id.login)
        assertEquals(HomeActivity::class.java, AppHost.follow(login).javaClass)
        assertEquals(asha.get("user_id").asInt, profile("prefKeyUserId", 0))
        assertEquals("Asha", profile("prefKeyFirstName", ""))
        assertEquals("AM Mobile Park Street", profile("prefKeyRetailerName", ""))
        // Store id 21 is the store the default store address resolves to.
        assertEquals(21, profile("prefKeyRetailerStoreStoreId", 0))
        assertEquals(asha.get("referral_code").asString, profile("prefKeyRefferal", ""))
    }

    /** A new Google account goes on to the mobile screen; a known one is registered with its city and lands on Home. */
    @Test
    fun signInWithGoogle() {
        val login = Accounts.openLogin()
        // This chooses the account the Google picker is to hand back.
        GoogleSignIn.setChosenAccount(GoogleSignInAccount("gita@j7.example", "Gita Rao", null))
        login.tap(R.id.googleSignIn)
        pick(login, SignInHubActivity::class.java)
        // An email the backend does not know leads to the mobile screen, carrying the name, the
        // email and registration type "3".
        val mobile = AppHost.follow(login)
        assertEquals(MobileScreenActivity::class.java, mobile.javaClass)
        assertEquals("gita@j7.example", mobile.intent.getStringExtra("email"))
        assertEquals("Gita Rao", mobile.intent.getStringExtra("name"))
        assertEquals("3", mobile.intent.getStringExtra("registration_type"))

        // A customer created earlier with this email makes the second Google sign-in a known
        // account.
        val known = Accounts.customer("Hema", "hema@j7.example", "9770000003", "secret3")
        GoogleSignIn.setChosenAccount(GoogleSignInAccount("hema@j7.example", "Hema Das", null))
        login.tap(R.id.googleSignIn)
        pick(login, SignInHubActivity::class.java)
        assertEquals(HomeActivity::class.java, AppHost.follow(login).javaClass)
        assertEquals(known.get("user_id").asInt, profile("prefKeyUserId", 0))
        // The saved contact number comes from the stored customer, not from the Google account.
        assertEquals("9770000003", profile("prefKeyPrimaryContactNumber", ""))
        assertEquals("3", profile("prefKeyType", ""))
        assertEquals("AM Mobile Park Street", profile("prefKeyRetailerName", ""))

        // With no account chosen, the picker's failure shows as a toast made from its code and
        // message.
        GoogleSignIn.setChosenAccount(null)
        login.tap(R.id.googleSignIn)
        pick(login, SignInHubActivity::class.java)
        assertEquals("12501: Sign-in cancelled", ShadowToast.getTextOfLatestToast())
    }

    /** The same through Facebook, with registration type "2". */
    @Test
    fun signInWithFacebook() {
        // The Bundle holds the fields the Facebook picker returns. The name expected on the mobile
        // screen is the first and last name joined with a space.
        fun account(first: String, email: String) = Bundle().apply {
            putString("id", "fb-$first"); putString("first_name", first); putString("last_name", "Sen"); putString("email", email)
        }
        val login = Accounts.openLogin()
        LoginManager.setChosenAccount(account("Ira", "ira@j7.example"))
        login.tap(R.id.facebookLogin)
        pick(login, FacebookActivity::class.java)
        val mobile = AppHost.follow(login)
        assertEquals(MobileScreenActivity::class.java, mobile.javaClass)
        assertEquals("ira@j7.example", mobile.intent.getStringExtra("email"))
        assertEquals("Ira Sen", mobile.intent.getStringExtra("name"))
        // Facebook sign-ups carry registration type "2".
        assertEquals("2", mobile.intent.getStringExtra("registration_type"))

        val known = Accounts.customer("Jaya", "jaya@j7.example", "9770000004", "secret4")
        LoginManager.setChosenAccount(account("Jaya", "jaya@j7.example"))
        login.tap(R.id.facebookLogin)
        pick(login, FacebookActivity::class.java)
        // A known email again lands on home and saves type "2" in the profile.
        assertEquals(HomeActivity::class.java, AppHost.follow(login).javaClass)
        assertEquals(known.get("user_id").asInt, profile("prefKeyUserId", 0))
        assertEquals("2", profile("prefKeyType", ""))
    }

    /** OTP sign-in of a known number: the code the backend sent signs the customer in with their store. */
    @Test
    fun signInWithMobileOtp() {
        val kavya = Accounts.customer("Kavya", "kavya@j7.example", "9770000005", "secret5")
        val login = Accounts.openLogin()
        login.tap(R.id.OtpSignIn)
        val mobile = AppHost.follow(login)
        assertEquals(MobileScreenActivity::class.java, mobile.javaClass)
        // OTP sign-in opens the mobile screen with registration type "4".
        assertEquals("4", mobile.intent.getStringExtra("registration_type"))

        mobile.type(R.id.mobileNo, "9770000005")
        mobile.tap(R.id.submit_button)
        val otp = AppHost.follow(mobile) as OTPActivity
        // The code is typed only once the screen's flag reads 1. lastOtp then reads the code the
        // backend made for that number.
        TestBackend.awaitUntil { otp.flag == 1 }
        otp.type(R.id.otp_view, TestBackend.server.lastOtp("9770000005"))
        otp.tap(R.id.otp_button)
        assertEquals(HomeActivity::class.java, AppHost.follow(otp).javaClass)
        assertEquals(kavya.get("user_id").asInt, profile("prefKeyUserId", 0))
        // The customer's store, 21, is saved along with the user id.
        assertEquals(21, profile("prefKeyRetailerStoreStoreId", 0))
        assertEquals("4", profile("prefKeyType", ""))
    }
}
