/*
 * Runs a sign-up screen on top of RegisterViewModel, observing two LiveData streams: one answers
 * email checks and one answers referral-code checks. Typing an 8-character referral code sends a
 * code check, and tapping sign up validates the form fields and then asks the view model to check
 * the email. Only a "success" email response opens MobileScreenActivity, passing the form values
 * as extras, and any other response is shown as a toast. The referralCode field is filled only
 * when a code check succeeds.
 */
package com.brasaren.ammobile.ui.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getEntry
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.registration.data.RegisterViewModel
import com.brasaren.ammobile.ui.registration.data.model.CheckReferralCodeVerification
import com.brasaren.ammobile.ui.registration.data.model.VerifyEmailRequest
import com.brasaren.ammobile.ui.registration.data.model.verifyemail.VerifyEmailResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyotp.CheckOTPResponse

import kotlinx.android.synthetic.main.actvity_register.*

import org.jetbrains.anko.startActivity

class RegisterActivity :BaseViewModelActivity<RegisterViewModel>() {
    /**
     * Starts empty and is assigned only in verifyReferralObserver; nothing in this class resets it
     * if the code field is later edited.
     */
    var referralCode = ""

    private val verifyEmailObserver = Observer<VerifyEmailResponse> { response ->

        if (response?.attributes?.status == "success") {
            // The extras are read from the fields when the response arrives, not when the request
            // was sent. The referral extra is the raw field text, not the referralCode field.
            startActivity<MobileScreenActivity>("email" to txtEmail.getEntry(),
                "password" to txtPassword.getEntry(),
                "name" to txtName.getEntry(),
                "referral" to txtReffercode.getEntry(),
                "registration_type" to "1")
        } else {
            // A null response or message is shown as the text "null", because toString on a
            // nullable value gives that string.
            Toast.makeText(this,response?.attributes?.message.toString(),Toast.LENGTH_SHORT).show()
        }

    }

    private val verifyReferralObserver = Observer<CheckOTPResponse> { response ->

        if (response?.attributes?.status == "success") {

            referralCode = txtReffercode?.getEntry()!!

        }
        // The server's message is shown for every response, whether or not the check succeeded.
        Toast.makeText(this,response?.attributes?.message.toString(),Toast.LENGTH_SHORT).show()
    }
    override fun getMenu(): Int {
        return 0
    }

    override fun getLayout(): Int {

         return R.layout.actvity_register

    }


    override fun bindViews(savedInstanceState: Bundle?) {

        mViewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)

        with(mViewModel as RegisterViewModel){
            // Removing the observer before adding it keeps it registered only once, even if
            // bindViews runs again on the same view model.
            this.verifyEmailResponse.removeObserver(verifyEmailObserver)
            this.verifyEmailResponse.observe(this@RegisterActivity, verifyEmailObserver)

        }

        (mViewModel as RegisterViewModel).verifyReferralrepo.removeObserver(verifyReferralObserver)
        (mViewModel as RegisterViewModel).verifyReferralrepo.observe(this, verifyReferralObserver)

        txtLogin.setOnClickListener {

            onBackPressed()
        }

        txtReffercode.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Verify the referral code once all 8 characters are entered
                if(s.toString().isNotEmpty() && s.toString().length == 8){

                    if (hasConnection(this@RegisterActivity)) {
                        val code =  CheckReferralCodeVerification()
                        // The code is read through getEntry on the field rather than from s.
                        code.referralCode = txtReffercode?.getEntry()
                        (mViewModel as RegisterViewModel?)?.verifyReferralCode(code)
                    } else{
                        Toast.makeText(this@RegisterActivity, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
                    }
            }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        btSignup.setOnClickListener {

            // The checks run in a fixed order and stop at the first failure, so one tap shows only
            // one toast. For example, with both name and email empty, only the name message
            // appears.
            if(txtName.getEntry().isEmpty()){
                Toast.makeText(this@RegisterActivity,"Please enter your name",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(txtEmail.getEntry().isEmpty()){
                Toast.makeText(this@RegisterActivity,"Please enter your email id",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(txtPassword.getEntry().isEmpty()){
                Toast.makeText(this@RegisterActivity,"Please enter your password",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(txtConfirmPassword.getEntry().isEmpty()){
                Toast.makeText(this@RegisterActivity,"Please enter your confirm password",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The passwords are compared as getEntry returns them, while only the email is trimmed
            // before it is sent.
            if (txtPassword.getEntry() != txtConfirmPassword.getEntry())
            {
                Toast.makeText(this@RegisterActivity,"Confirm password has not match",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            else {
                // Without a connection, no request is made and the screen stays as it is.
                if (hasConnection(this)) {
                    val request = VerifyEmailRequest()
                    request.email = txtEmail.getEntry().trim()
                    (mViewModel as RegisterViewModel?)?.checkEmail(request)
                } else{
                    Toast.makeText(this@RegisterActivity, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
                }
            }

        }

    }

    override fun showMessage(messageResId: Int) {

        Toast.makeText(this@RegisterActivity, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun isProcessing(isLoading: Boolean) {

        // Toggles the progress view while a view-model request is running.
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()
        }

    }

}
