/*
 * Collects a mobile number, checks it locally and sends it to RegisterViewModel for verification,
 * then reacts to the result through a LiveData observer. The click listener validates the entry
 * and connectivity before calling checkPhone. The observer watches verifyPhoneResponse and
 * forwards the registration extras from the launching intent, plus the phone and city, to
 * OTPActivity. A "success" status or a non-empty city moves on and finishes this screen; otherwise
 * the response message is toasted.
 */
package com.brasaren.ammobile.ui.registration

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.registration.data.RegisterViewModel
import com.brasaren.ammobile.ui.registration.data.model.VerifyPhoneRequest
import com.brasaren.ammobile.ui.registration.data.model.verifyphone.VerifyPhoneResponse

import kotlinx.android.synthetic.main.activity_forgotpassword.*

import org.jetbrains.anko.startActivity

class MobileScreenActivity :BaseViewModelActivity<RegisterViewModel>() {

    override fun getLayout() = R.layout.activity_forgotpassword

    override fun bindViews(savedInstanceState: Bundle?) {

        ViewUtils.gone(action_barlayout)

        // The view model must be assigned here before its LiveData is observed just below.
        mViewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        mViewModel.verifyPhoneResponse.apply {
            // Removing the observer first means a repeated bindViews call leaves only one
            // registration, so one response does not start OTPActivity twice.
            removeObserver(verifyPhoneObserver)
            observe(this@MobileScreenActivity, verifyPhoneObserver)
        }
        submit_button.setOnClickListener {
            if (ViewUtils.getEntry(mobileNo).isEmpty()) {
                Toast.makeText(this@MobileScreenActivity, "Please enter your mobile number", Toast.LENGTH_SHORT).show()
            } else if (mobileNo.length() > 10) {
                Toast.makeText(this@MobileScreenActivity, "Please enter valid mobile number", Toast.LENGTH_SHORT).show()
            }else if (hasConnection(this)) {
                val verifyPhone =  VerifyPhoneRequest().apply {
                    this.phoneno = ViewUtils.getEntry(mobileNo).trim()
                }
                mViewModel.checkPhone(verifyPhone)
            } else {
                Toast.makeText(this@MobileScreenActivity, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * While loading, the progress view is shown; otherwise it is set gone and takes no layout
     * space.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading){
            ViewUtils.show(progress)
        }else{
            ViewUtils.gone(progress)
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun getMenu() = 0
    private val verifyPhoneObserver = Observer<VerifyPhoneResponse> { it ->
        if (it?.attributes?.status == "success"){

            // City falls back to "" so the extra is never null, e.g. a success with no city sends
            // city "".
            startActivity<OTPActivity>("Phone" to ViewUtils.getEntry(mobileNo),
                    "email" to intent.getStringExtra("email"),
                    "password" to intent.getStringExtra("password"),
                    "name" to intent.getStringExtra("name"),
                    "referral" to intent.getStringExtra("referral"),
                    "registration_type" to intent.getStringExtra("registration_type"),
                    "city" to if (it?.responseList?.city.isNullOrEmpty()) "" else it?.responseList?.city!!)
            // Finishing removes this screen, so going back from OTPActivity skips it.
            finish()
        }else{
            // A non-success status still continues to OTP when the response carries a city
            if (!it?.responseList?.city.isNullOrEmpty()) {
                startActivity<OTPActivity>("Phone" to ViewUtils.getEntry(mobileNo),
                        "email" to intent.getStringExtra("email"),
                        "password" to intent.getStringExtra("password"),
                        "name" to intent.getStringExtra("name"),
                        "referral" to intent.getStringExtra("referral"),
                        "registration_type" to intent.getStringExtra("registration_type"),
                        "city" to it?.responseList?.city!!)
                finish()
            }else{
                // If attributes or message is null, toString() yields the text "null" in the
                // toast.
                Toast.makeText(this, it?.attributes?.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }


}
