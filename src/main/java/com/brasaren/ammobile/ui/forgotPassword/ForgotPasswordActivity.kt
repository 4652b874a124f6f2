/*
 * Runs the forgot-password screen: the user enters a mobile number, the entry is checked on the
 * device, and a number that passes is sent through ForgotPasswordViewModel. The activity observes
 * the ViewModel's verifyPhoneResponse LiveData. A "success" status opens ResetPasswordActivity
 * with the returned user id, and any other result shows a toast. bindViews creates mViewModel
 * before it attaches the observer and the submit listener that use it.
 */
package com.brasaren.ammobile.ui.forgotPassword

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.forgotPassword.data.ForgotPasswordViewModel
import com.brasaren.ammobile.ui.registration.data.model.VerifyPhoneRequest
import com.brasaren.ammobile.ui.registration.data.model.verifyphone.VerifyPhoneResponse
import com.brasaren.ammobile.ui.resetpassword.ResetPasswordActivity
import kotlinx.android.synthetic.main.activity_forgotpassword.*
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity

class ForgotPasswordActivity : BaseViewModelActivity<ForgotPasswordViewModel>(){


    /**
     *  On "success" opens the reset password screen for the returned user,
     *  otherwise shows the server message.
     */

    private val verifyPhoneObserver =
        Observer<VerifyPhoneResponse>
        { verifyPhoneResponse ->
            val verifyStatus = verifyPhoneResponse?.attributes?.status
            // The literal comes first, so a null status goes to the else branch. That includes a
            // null response, which the ViewModel posts when the call fails.
            if ("success" == verifyStatus) {

                // The user id is passed as a string extra under the key "userId". toString() on
                // the nullable id always yields a String, so the extra itself is never null.
                startActivity<ResetPasswordActivity>("userId" to verifyPhoneResponse?.responseList?.user_id.toString())

                // Finishing takes this screen off the back stack, so pressing back on the reset
                // screen does not return here.
                finish()

            } else {
                val message = verifyPhoneResponse?.attributes?.message

                // toString() also works on a null message, so a toast is shown even when the
                // response carries no message.
                Toast.makeText(this@ForgotPasswordActivity, message.toString(), Toast.LENGTH_SHORT).show()
            }
        }


    override fun bindViews(savedInstanceState: Bundle?) {

        //Status bar color
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for the statusBarColor set below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // statusBarColor exists only from API 21 (Lollipop), which is why the version is checked.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }

        setTimer(this)

        // When isHindi() is true, the title, hint and button texts switch to their _hi string
        // resources and the login link is hidden. Otherwise the layout's own texts stay.
        if(isHindi()){
            tv_title.setText(R.string.forgot_password_hi)
            t1.setText(R.string.otp_desc)
            t1.singleLine = false
            ViewUtils.gone(t2)
            ViewUtils.gone(tv_login)
            mobileNo.setHint(R.string.hint_phone_no_hi)
            submit_button.setText(R.string.submit_hi)

        }

        back.setOnClickListener {

            onBackPressed()
        }


        // ViewModelProviders returns the same ForgotPasswordViewModel across configuration
        // changes, so the result of a pending request still reaches the recreated activity.
        mViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel::class.java)

        mViewModel.verifyPhoneResponse.apply {
            // Removing the observer first keeps verifyPhoneObserver from being registered twice if
            // bindViews runs again against the same LiveData.
            removeObserver(verifyPhoneObserver)
            observe(this@ForgotPasswordActivity, verifyPhoneObserver)
        }



        submit_button.setOnClickListener {

            if (ViewUtils.getEntry(mobileNo).isEmpty())
            {
                if (isHindi())
                {
                    Toast.makeText(this@ForgotPasswordActivity, R.string.err_enter_mobile_hi, Toast.LENGTH_SHORT).show()
                }
                else
                {
                    Toast.makeText(this@ForgotPasswordActivity, R.string.err_enter_mobile, Toast.LENGTH_SHORT).show()
                }

            } else if (mobileNo.length()<11 && mobileNo.length()>=10)
            {
                // The request is issued only when hasConnection reports a network. Otherwise no
                // call is made and only the connection toast appears.
                if (hasConnection(this))
                {
                    val request = VerifyPhoneRequest()
                    request.phoneno = ViewUtils.getEntry(mobileNo).trim()

                    mViewModel.verifyPhoneNo(request)
                }
                else
                {
                    Toast.makeText(this@ForgotPasswordActivity, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
                }

            }
            else{
                if(isHindi()){
                    Toast.makeText(this@ForgotPasswordActivity, R.string.err_valid_mobile_hi, Toast.LENGTH_SHORT).show()
                }else
                {
                    Toast.makeText(this@ForgotPasswordActivity, R.string.err_valid_mobile, Toast.LENGTH_SHORT).show()
                }

            }

        }



    }


    override fun getLayout(): Int {
        return  R.layout.activity_forgotpassword
    }

    override fun getMenu(): Int {
        return  0
    }

    /**
     * Shows the progress view while loading and hides it once loading ends.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading)
        {
            ViewUtils.show(progress)
        }
        else
        {
            ViewUtils.gone(progress)
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this@ForgotPasswordActivity, messageResId, Toast.LENGTH_SHORT).show()
    }


}
