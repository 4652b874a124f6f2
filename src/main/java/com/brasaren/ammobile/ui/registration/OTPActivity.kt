/*
 * Runs the phone verification step of registration. On start it asks the view model to send a code
 * to the phone number in the intent, and the send response decides the path through the screen.
 * When the server reports a code was sent, completing the code field unlocks the button, which
 * submits the code for checking. When it reports none was sent, completing the field skips the
 * check. Either path then opens city selection if the intent has no city, or else builds a
 * registration request from the intent extras, and a successful registration saves the profile and
 * leaves for the home or city-change screen.
 */
package com.brasaren.ammobile.ui.registration

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.registration.data.RegisterViewModel
import com.brasaren.ammobile.ui.registration.data.model.CheckOTPRequest
import com.brasaren.ammobile.ui.registration.data.model.OTPRequest
import com.brasaren.ammobile.ui.registration.data.model.RegistrationRequest
import com.brasaren.ammobile.ui.registration.data.model.otpresponse.sendotp.SendOTPResponse
import com.brasaren.ammobile.ui.registration.data.model.registration.RegistrationResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyotp.CheckOTPResponse
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.mukesh.OnOtpCompletionListener
import com.mukesh.OtpView
import kotlinx.android.synthetic.main.activity_otp.*
import org.jetbrains.anko.startActivity

class OTPActivity : BaseViewModelActivity<RegisterViewModel>() {
    /**
     * Store address from the send-OTP response, used as retailer_store when registering without a
     * code check; it stays empty until a response with otpSent 0 arrives.
     */
    var address: String = ""

    /**
     * Holds the server's otpSent value. It is -1 until the send response arrives, so a completed
     * code field does nothing before then; 1 means check the code and 0 means skip the check.
     */
    var flag: Int = -1
    override fun getLayout(): Int = R.layout.activity_otp

    override fun getMenu() = 0

    /**
     * Set to "1" only when the field completes while flag is 1. The button submits the code only
     * in that state and otherwise shows a toast; nothing here resets it to "0".
     */
    var otp_status: String = "0"


    /**
     * Non-success responses are ignored, so flag stays -1 and the screen waits.
     */
    private val sendOTPObserver = Observer<SendOTPResponse> { response ->
        if (response?.attributes?.status == "success") {
            // A success response without otpSent throws here.
            flag = response.responseList?.otpSent ?: throw NullPointerException()
            // No OTP was sent: keep the store address and fill the field directly
            if (flag == 0){
                address = response.responseList?.address ?: throw NullPointerException()
                // Writes a fixed code into the field so the user does not type one.
                otp_view.setText("566777")
            }
        }
    }

    /**
     * Receives the result of doRegister from either path. Non-success responses are ignored and
     * the user stays on this screen.
     */
    private val registerObserver = Observer<RegistrationResponse> { response ->
        if (response?.attributes?.status == "success") {

            // Every profile value goes into the same "preference::profile" file under its own key.
            putPrefs(
                this,
                "preference::profile",
                "prefKeyEmail",
                response?.responseList?.email
            )

            putPrefs(
                this,
                "preference::profile",
                "prefKeyFirstName",
                response?.responseList?.firstName
            )
            putPrefs(
                this,
                "preference::profile",
                "prefKeyUserId",
                response?.responseList?.userId
            )
            putPrefs(
                this,
                "preference::profile",
                "prefKeyRefferal",
                response?.responseList?.referral_code
            )
            // toString turns a null phone into the text "null" rather than skipping the key.
            putPrefs(
                this,
                "preference::profile",
                "prefKeyPrimaryContactNumber",
                response?.responseList?.phoneno.toString()
            )
            // The registration type comes from this screen's intent, not from the response.
            putPrefs(
                this,
                "preference::profile",
                "prefKeyType",
                intent.getStringExtra("registration_type")
            )
            putPrefs(
                this,
                "preference::profile",
                "prefKeyRetailerName",
                response?.responseList?.retailer_name
            )
            putPrefs(
                this,
                "preference::profile",
                "prefKeyRetailerPhone",
                response?.responseList?.retailer_phoneno
            )
            putPrefs(
                this,
                "preference::profile",
                "prefKeyRetailerStoreStoreId",
                response?.responseList?.retailer_store_store_id
            )

            // The serial number values are saved only for store id 26 and only when the response
            // carries them, so other stores leave any earlier saved values as they were.
            if (response!=null && response?.responseList?.retailer_store_store_id==26){
                if (response?.responseList?.serial_no_settings_value!=null){
                    putPrefs(
                        this,
                        "preference::profile",
                        "prefserial_no_settings_value",
                        response.responseList?.serial_no_settings_value
                    )
                }

                if (response?.responseList?.serial_no!=null){
                    putPrefs(
                        this,
                        "preference::profile",
                        "prefserial_no",
                        response.responseList?.serial_no ?: throw NullPointerException()
                    )
                }

            }

            // A null or empty retailer name sends the user to change city; any other name goes
            // home.
            if (!response?.responseList?.retailer_name.isNullOrEmpty())
                startActivity<HomeActivity>()
            else
                startActivity<ChangeCitySelectionActivity>()

            // Finishes this activity and those beneath it in the task, so back does not return to
            // the registration screens.
            finishAffinity()

        }
    }

    /**
     * Receives the result of verifyOTP sent from the button. Any non-success status, including a
     * null response, shows the invalid toast.
     */
    private val verifOTPObserver = Observer<CheckOTPResponse> { response ->
        if (response?.attributes?.status == "success") {
            // Without a city, the extras are forwarded to city selection and no registration
            // request is made here; this screen stays open.
            if (intent.getStringExtra("city").isNullOrEmpty()) {
                startActivity<CitySelectionActivity>(
                    "Phone" to this.intent.getStringExtra("Phone"),
                    "email" to intent.getStringExtra("email"),
                    "password" to this.intent.getStringExtra("password"),
                    "name" to this.intent.getStringExtra("name"),
                    "referral" to this.intent.getStringExtra("referral"),
                    "registration_type" to this.intent.getStringExtra("registration_type")
                )
            } else {

                if (hasConnection(this)) {
                    // Empty strings and zeros fill the fields this flow does not collect; the
                    // password extra is passed on only to city selection.
                    val request = RegistrationRequest().apply {
                        city = intent.getStringExtra("city")
                        addressLine1 = ""
                        county = ""
                        emergencyContact = 0
                        email = intent.getStringExtra("email")
                        password = ""
                        addressLine2 = ""
                        phoneno = intent.getStringExtra("Phone")
                        pincode = 0
                        state = ""
                        firstName = intent.getStringExtra("name")
                        lastName = ""
                        referal_code = intent.getStringExtra("referral")
                        // The store comes from the verify response here; !! throws if that
                        // response has no responseList.
                        retailer_store = response?.responseList!!.retailer_address
                        registration_type = intent.getStringExtra("registration_type")
                        organisation_id = ORGANIZATION_ID
                    }

                    mViewModel.doRegister(request)
                } else {
                    Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
                }
            }

        } else {
            Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show()
        }
    }

    override fun bindViews(savedInstanceState: Bundle?) {
        // The observers below use this activity as owner, so LiveData delivers updates only while
        // it is active and drops them when it is destroyed.
        mViewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)

        mViewModel.sendOtpResponse.observe(this, sendOTPObserver)

        mViewModel.verifyOtprepo.observe(this, verifOTPObserver)

        // Removing first keeps a single registration of registerObserver on this LiveData.
        mViewModel.registerResponse.removeObserver(registerObserver)

        mViewModel.registerResponse.observe(this, registerObserver)

        // The OtpView calls this when the field is full. What happens depends on flag from the
        // send response, so a full field before that response has no effect.
        otp_view.setOtpCompletionListener(object : OnOtpCompletionListener {
            override fun onOtpCompleted(otp: String?) {
                if (flag == 1) {
                    // This only unlocks the button; the code itself is read from the field when
                    // the button is pressed.
                    otp_status = "1"
                } else if (flag == 0) {
                    // Same branching as verifOTPObserver, except that registration uses address
                    // from the send response instead of the verify response.
                    if (intent.getStringExtra("city").isNullOrEmpty()) {
                            startActivity<CitySelectionActivity>(
                                "Phone" to this@OTPActivity.intent.getStringExtra("Phone"),
                                "email" to intent.getStringExtra("email"),
                                "password" to this@OTPActivity.intent.getStringExtra("password"),
                                "name" to this@OTPActivity.intent.getStringExtra("name"),
                                "referral" to this@OTPActivity.intent.getStringExtra("referral"),
                                "registration_type" to this@OTPActivity.intent.getStringExtra("registration_type")
                            )
                    } else {

                            if (hasConnection(this@OTPActivity)) {
                                val request = RegistrationRequest().apply {
                                    city = intent.getStringExtra("city")
                                    addressLine1 = ""
                                    county = ""
                                    emergencyContact = 0
                                    email = intent.getStringExtra("email")
                                    password = ""
                                    addressLine2 = ""
                                    phoneno = intent.getStringExtra("Phone")
                                    pincode = 0
                                    state = ""
                                    firstName = intent.getStringExtra("name")
                                    lastName = ""
                                    referal_code = intent.getStringExtra("referral")
                                    retailer_store = address
                                    registration_type = intent.getStringExtra("registration_type")
                                    organisation_id = ORGANIZATION_ID
                                }

                                mViewModel.doRegister(request)
                            } else {
                                Toast.makeText(
                                    this@OTPActivity,
                                    R.string.err_internet_connection,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                    }

                }

            }

        })

        // The code is requested once per bindViews. Without a connection only a toast shows, and
        // flag stays -1, so the field and button do nothing.
        if (hasConnection(this)) {
            val request = OTPRequest().apply {
                phoneno = intent.getStringExtra("Phone")
                organisation_id = ORGANIZATION_ID
            }
            mViewModel?.sendOTP(request)
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }

        // Example: with flag 1 the user fills the field, otp_status becomes "1", and a press sends
        // the field text with the phone for checking. With flag 0 or -1, a press only shows
        // "Please enter valid OTP".
        otp_button.setOnClickListener {
            if (otp_status == "1") {
                if (hasConnection(this)) {
                    val request = CheckOTPRequest().apply {
                        otp = otp_view.text.toString()
                        phoneno = intent.getStringExtra("Phone")
                        organisation_id = ORGANIZATION_ID
                    }

                    mViewModel?.verifyOTP(request)
                } else {
                    Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(this, "Please enter valid OTP", Toast.LENGTH_SHORT).show()
            }

        }
        back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Shows the progress view while a request is loading and removes it from the layout when
     * loading ends.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils.show(progress)
        } else {
            ViewUtils.gone(progress)
        }
    }

    /**
     * Shows the given string resource as a short toast.
     */
    override fun showMessage(@StringRes messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }
}
