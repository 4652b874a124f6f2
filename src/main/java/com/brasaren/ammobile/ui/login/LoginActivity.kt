/*
 * Runs the login screen: email and password sign-in, plus Google, Facebook and OTP entry points
 * that all end in the same view model calls. Password login goes through doLogin, and
 * dologinObserver stores the profile and routes onward. Google and Facebook first record email,
 * name and type in the activity's fields and call checkEmail. verifyEmailObserver then either
 * opens the mobile screen with those fields or calls doRegister, whose reply registerObserver
 * stores before opening the home screen. Those three fields are shared state, so a social sign-in
 * must set them before its checkEmail reply arrives.
 */
package com.brasaren.ammobile.ui.login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getEntry
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.forgotPassword.ForgotPasswordActivity
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.login.data.DoLoginRequest
import com.brasaren.ammobile.ui.login.data.LoginViewModel
import com.brasaren.ammobile.ui.registration.ChangeCitySelectionActivity
import com.brasaren.ammobile.ui.registration.MobileScreenActivity
import com.brasaren.ammobile.ui.registration.RegisterActivity
import com.brasaren.ammobile.ui.registration.data.model.RegistrationRequest
import com.brasaren.ammobile.ui.registration.data.model.VerifyEmailRequest
import com.brasaren.ammobile.ui.registration.data.model.registration.RegistrationResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyemail.VerifyEmailResponse
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.android.synthetic.main.actvity_login.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * Receives Facebook login results directly, so onSuccess, onCancel and onError are the callbacks
 * registered with the LoginManager.
 */
class LoginActivity : BaseViewModelActivity<LoginViewModel>(), FacebookCallback<LoginResult> {

    /**
     * Created on the first Google button click and reused for later clicks.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Asks Google for the profile and email, which handleSignInResult reads to fill email and
     * name.
     */
    private val googleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()
            .build()
    }
    /**
     * Replaced with a new manager on every Facebook click; onActivityResult only forwards results
     * once one exists.
     */
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * Holds the social account's email between checkEmail and the verify or register reply that
     * reads it.
     */
    var email: String = ""
    var name: String = ""
    /**
     * Registration type sent onward: "2" after Facebook, "3" after Google; the OTP button passes
     * "4" directly.
     */
    var type: String = ""

    companion object {
        /**
         * Request code that onActivityResult matches to know a result came from the Google sign-in
         * intent.
         */
        const val RC_SIGN_IN = 1
    }

    // Logs the Base64 SHA hash of each signature of this app's package
    fun printHashKey(pContext: Context) {
        try {
            val info = pContext.packageManager.getPackageInfo(
                pContext.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Computes one hash and writes one log line per signature the package manager returns.
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Flag 0 is Base64 DEFAULT, so the encoded text carries a trailing line break.
                val hashKey = String(Base64.encode(md.digest(), 0))
                Log.i("key", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            // Both catch blocks only log, so a hashing failure never stops the screen from
            // loading.
            Log.e("", "printHashKey()", e)
        } catch (e: Exception) {
            Log.e("", "printHashKey()", e)
        }
    }

    override fun bindViews(savedInstanceState: Bundle?) {
        // Dark status bar icons are needed because the bar is painted white on Lollipop and later.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }

        // Swaps every visible label to its Hindi string resource; otherwise the layout's own text
        // stays.
        if (isHindi()) {
            txtEmail.setHint(R.string.email_hi)
            txtPassword.setHint(R.string.password_hi)
            txtForgotPassword.setText(R.string.forgot_password_hi)
            login.setText(R.string.sign_in_hi)
            txtOr.setText(R.string.or_hi)
            OtpSignIn.setText(R.string.sign_with_otp_hi)
            googleSignIn.setText(R.string.sign_in_with_google_hi)
            facebookLogin.setText(R.string.sign_in_with_fb_hi)
            txtDontHaveAccount.setText(R.string.dont_have_account_hi)
            txtRegister.setText(R.string.register_now_hi)
        }

        mViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        // Removing before observing keeps each of these observers attached once if bindViews runs
        // again on the same instance.
        mViewModel.loginResponse.removeObserver(dologinObserver)
        mViewModel.loginResponse.observe(this, dologinObserver)
        mViewModel.verifyEmailResponse.removeObserver(verifyEmailObserver)
        mViewModel.verifyEmailResponse.observe(this, verifyEmailObserver)
        mViewModel.registerResponse.observe(this, registerObserver)

        // Runs on every bind, logging the signing hashes each time the screen is built.
        printHashKey(this)
        txtRegister.setOnClickListener {
            startActivity<RegisterActivity>()
        }

        txtForgotPassword.setOnClickListener {
            startActivity<ForgotPasswordActivity>()
        }

        OtpSignIn.setOnClickListener {
            // OTP sign-in starts with every field empty and only the registration type set, so the
            // mobile screen collects the rest.
            startActivity<MobileScreenActivity>(
                "email" to "",
                "password" to "",
                "name" to "",
                "referral" to "",
                "registration_type" to "4"
            )
        }

        googleSignIn.setOnClickListener {
            // Builds the client lazily, so repeat clicks reuse it instead of creating another.
            if (!::googleSignInClient.isInitialized) {
                googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
            }
            // The result comes back through onActivityResult under RC_SIGN_IN.
            startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)
        }

        facebookLogin.setOnClickListener {
            // A fresh manager is registered on every click, and onActivityResult feeds the latest
            // one.
            facebookCallbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email", "public_profile"))
            LoginManager.getInstance().registerCallback(facebookCallbackManager, this)

        }

        // Checks run in order: email, then password, then connectivity; the first failure shows a
        // toast and stops.
        login.setOnClickListener {
            val email = getEntry(txtEmail)
            if (email.isEmpty()) {
                if (isHindi()) {
                    toast("कृपया अपना ईमेल आईडी दर्ज करें")
                } else {
                    toast("Please enter your Email id/ Mobile no")
                }
            } else {
                if (getEntry(txtPassword).isEmpty()) {
                    if (isHindi()) {
                        toast("अपना पासवर्ड दर्ज करें")
                    } else {
                        toast("Please enter your password")
                    }
                } else {
                    if (hasConnection(this)) {
                        val request_data = DoLoginRequest()
                        // Both values are trimmed before sending, so surrounding spaces typed by
                        // the user are not submitted.
                        request_data.email = getEntry(txtEmail).trim()
                        request_data.password = getEntry(txtPassword).trim()
                        // The reply arrives later through dologinObserver, not as a return value.
                        mViewModel.doLogin(request_data)

                    } else {
                        toast(getString(R.string.err_internet_connection))
                    }
                }
            }
        }
    }

    override fun onSuccess(result: LoginResult?) {
        // Asks the Graph API for the user's own profile with the token from the login result; the
        // lambda runs once the async request completes.
        val request = GraphRequest.newMeRequest(
            result?.accessToken
        ) { `object`, _ ->
            `object`.optString("id")!!
            val emailGraph = `object`.optString("email")!!
            val firstName = `object`.optString("first_name") ?: ""
            val lastName = `object`.optString("last_name") ?: ""
            email = emailGraph
            // The name joins the two parts with a space, so first name "Ana" with an empty last
            // name becomes "Ana ".
            name = "$firstName $lastName"
            type = "2"

            if (hasConnection(this)) {
                val data = VerifyEmailRequest()
                data.email = emailGraph
                // The verify reply goes to verifyEmailObserver, which reads the email, name and
                // type set just above.
                mViewModel?.checkEmail(data)
            } else {
                toast(getString(R.string.err_internet_connection))
            }
        }

        val parameters = Bundle()
        // Limits the Graph reply to these fields; the callback reads only email, first_name and
        // last_name.
        parameters.putString("fields", "id,first_name,last_name,email,picture")
        request.parameters = parameters
        request.executeAsync()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook results are forwarded first; a Google result is then handled separately by
        // request code.
        if (facebookCallbackManager != null) {
            facebookCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == RC_SIGN_IN) {
            // Turns the returned intent into a Task whose getResult either yields the account or
            // throws ApiException.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // Throws ApiException when sign-in failed or was cancelled, which the catch turns into
            // a toast.
            val account = completedTask.getResult(ApiException::class.java)
            val emailGoogle = account!!.email!!
            val nameGoogle = account.displayName ?: ""
            val url = account.photoUrl ?: ""
            // Splitting on spaces takes the first and last words, so "Jane Q Doe" yields "Jane"
            // and "Doe", and a single word yields it for both.
            val first = nameGoogle.split(" ").first()
            val last = nameGoogle.split(" ").last()
            email = emailGoogle
            name = nameGoogle
            // Stores the Google account details the same way onSuccess does for Facebook, so
            // verifyEmailObserver treats both alike.
            type = "3"

            if (hasConnection(this)) {
                val data = VerifyEmailRequest()
                data.email = emailGoogle
                mViewModel?.checkEmail(data)
            } else {
                toast(getString(R.string.err_internet_connection))
            }
        } catch (e: ApiException) {
            e.printStackTrace()
            toast(e.localizedMessage ?: "")
        }
    }

    override fun isProcessing(isLoading: Boolean) {
        // Shows the progress view while the base class reports a request in flight and hides it
        // otherwise.
        if (isLoading) show(progress)
        else gone(progress)
    }

    /**
     * A cancelled Facebook login does nothing and leaves the screen as it was.
     */
    override fun onCancel() {
    }

    override fun onError(error: FacebookException?) {
        // Picks the Hindi or English toast the same way the rest of the screen does.
        if (isHindi()) {
            toast("कुछ त्रुटि हुई कृपया पुनः प्रयास करें!")
        } else {
            toast("Some error occurred")
        }
        error?.printStackTrace()
    }

    override fun showMessage(messageResId: Int) {
        toast(messageResId)
    }

    override fun getMenu(): Int {
        // Returning 0 gives this screen no options menu resource.
        return 0
    }

    override fun getLayout(): Int {
        return R.layout.actvity_login
    }

    /**
     * Handles the checkEmail reply for both Facebook and Google sign-in, using the email, name and
     * type saved before the request.
     */
    private val verifyEmailObserver = object : Observer<VerifyEmailResponse> {
        override fun onChanged(t: VerifyEmailResponse?) {
            // A "success" status sends the user to the mobile screen with the social account's
            // details and an empty password.
            if (t?.attributes?.status == "success") {
                startActivity<MobileScreenActivity>(
                    "email" to email,
                    "password" to "",
                    "name" to name,
                    "referral" to "",
                    "registration_type" to type
                )
            } else {
                // Any other status, including a null reply, registers the account directly,
                // filling address fields with empty strings and zeros.
                if (hasConnection(this@LoginActivity)) {
                    val res = RegistrationRequest()
                    // City and phone come from the verify reply, so both stay null when it carried
                    // no responseList.
                    res.city = t?.responseList?.city
                    res.addressLine1 = ""
                    res.county = ""
                    res.emergencyContact = 0
                    res.email = email
                    res.password = ""
                    res.addressLine2 = ""
                    res.phoneno = t?.responseList?.phoneno
                    res.pincode = 0
                    res.state = ""
                    // The whole combined name goes into firstName and lastName stays empty.
                    res.firstName = name
                    res.lastName = ""
                    res.referal_code = ""
                    res.organisation_id = ORGANIZATION_ID
                    res.registration_type = type
                    // The result comes back through registerObserver.
                    mViewModel.doRegister(res)

                } else {
                    showMessage(R.string.err_internet_connection)
                }
            }
        }
    }

    /**
     * Handles the password login reply; any status other than "success" shows one fixed toast.
     */
    private val dologinObserver = object : Observer<RegistrationResponse> {
        override fun onChanged(t: RegistrationResponse?) {
            if (t?.attributes?.status == "success") {
                // Each profile field is written under its own key in the "preference::profile"
                // store for later screens to read.
                putPrefs("preference::profile", "prefKeyEmail", t.responseList?.email)
                putPrefs("preference::profile", "prefKeyFirstName", t.responseList?.firstName)
                putPrefs("preference::profile", "prefKeyUserId", t.responseList?.userId)
                putPrefs("preference::profile", "prefKeyImageURL", t.responseList.profile_image)
                putPrefs(
                    "preference::profile",
                    "prefKeyPrimaryContactNumber",
                    t.responseList?.phoneno.toString()
                )
                putPrefs("preference::profile", "prefKeyRefferal", t.responseList?.referral_code)
                putPrefs(
                    "preference::profile",
                    "prefKeyType",
                    t.responseList?.registration_type.toString()
                )
                putPrefs(
                    "preference::profile",
                    "prefKeyRetailerName",
                    t.responseList?.retailer_name
                )
                putPrefs(
                    "preference::profile",
                    "prefKeyRetailerPhone",
                    t.responseList?.retailer_phoneno
                )
                putPrefs(
                    "preference::profile",
                    "prefKeyRetailerStoreStoreId",
                    t.responseList?.retailer_store_store_id
                )
                // The two serial number keys are stored only when the store id equals 26 and each
                // value is non-null.
                if (t?.responseList?.retailer_store_store_id == 26) {
                    if (t?.responseList?.serial_no_settings_value != null) {
                        putPrefs(
                            "preference::profile",
                            "prefserial_no_settings_value",
                            t?.responseList?.serial_no_settings_value
                        )
                    }
                    if (t?.responseList?.serial_no != null) {
                        putPrefs(
                            "preference::profile",
                            "prefserial_no",
                            t?.responseList?.serial_no!!
                        )
                    }
                }
                // Users whose reply has a retailer name go straight home; the others go to city
                // selection first.
                if (!t?.responseList?.retailer_name.isNullOrEmpty()) {
                    startActivity<HomeActivity>()
                } else {
                    startActivity<ChangeCitySelectionActivity>()
                }
                // Clears this activity and those below it in the task, so Back does not return to
                // login.
                finishAffinity()
            } else {
                toast("Incorrect email and password")
            }
        }
    }

    /**
     * Stores the profile after social registration and opens the home screen; a failed reply does
     * nothing.
     */
    private val registerObserver = object : Observer<RegistrationResponse> {
        override fun onChanged(t: RegistrationResponse?) {
            if (t?.attributes?.status == "success") {
                putPrefs("preference::profile", "prefKeyEmail", t.responseList?.email)
                putPrefs("preference::profile", "prefKeyFirstName", t.responseList?.firstName)
                putPrefs("preference::profile", "prefKeyUserId", t.responseList?.userId)
                putPrefs("preference::profile", "prefKeyRefferal", t.responseList?.referral_code)
                putPrefs(
                    "preference::profile",
                    "prefKeyPrimaryContactNumber",
                    t.responseList?.phoneno.toString()
                )
                // Saves the type chosen on this screen instead of a value from the reply, unlike
                // dologinObserver.
                putPrefs("preference::profile", "prefKeyType", type)
                putPrefs(
                    "preference::profile",
                    "prefKeyRetailerName",
                    t.responseList?.retailer_name
                )
                putPrefs(
                    "preference::profile",
                    "prefKeyRetailerPhone",
                    t.responseList?.retailer_phoneno
                )
                // Always goes home, skipping the retailer-name check the login path makes.
                startActivity<HomeActivity>()
                finishAffinity()
            }
        }
    }

}
