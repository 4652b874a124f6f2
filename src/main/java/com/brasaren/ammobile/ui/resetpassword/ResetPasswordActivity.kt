/*
 * Lets a user set a new password and then sends them back to login. bindViews swaps in Hindi text
 * when needed, obtains the ChangePasswordViewModel and attaches an observer to its
 * changePasswordResponse LiveData. It also wires the reset button to validate both password fields
 * before asking the view model to send the change. The result comes back only through that
 * observer. On success it opens LoginActivity and clears the task; otherwise it shows the returned
 * message. mViewModel is assigned in bindViews before any click can use it.
 */
package com.brasaren.ammobile.ui.resetpassword

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getEntry
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.resetpassword.data.ChangePasswordViewModel
import com.brasaren.ammobile.ui.resetpassword.data.model.ChangePasswordRequest
import com.brasaren.ammobile.ui.resetpassword.data.model.ChangePasswordResponse
import com.brasaren.ammobile.utils.ProfileManager
import org.jetbrains.anko.startActivity

class ResetPasswordActivity :
    BaseViewModelActivity<ChangePasswordViewModel>() {

    /**
     * A response counts as success only when attributes.status is exactly "success". Any other
     * status, and the null the view model posts on error, shows the message text instead. For a
     * null response the text is the string "null".
     */
    private val changePasswordObserver = object : Observer<ChangePasswordResponse> {
        override fun onChanged(it: ChangePasswordResponse?) {
            if(it?.attributes?.status == "success"){
                Toast.makeText(this@ResetPasswordActivity,"Successfully change password", Toast.LENGTH_SHORT).show()
                startActivity<LoginActivity>()
                // Finishes this activity and every activity below it in the same task. Pressing
                // back from login therefore cannot return to this screen.
                finishAffinity()
            }else{
                Toast.makeText(this@ResetPasswordActivity,it?.attributes?.message.toString(),Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun bindViews(savedInstanceState: Bundle?) {

        // When isHindi() is true, the title, description, both hints and the button label are
        // replaced with Hindi resources. Otherwise the layout's own text is kept.
        if(this!!.isHindi()){
            findViewById<TextView>(R.id.tv_title).setText(R.string.reset_password_hi)
            findViewById<TextView>(R.id.reset_desc).setText(R.string.reset_desc_hi)
            findViewById<EditText>(R.id.passw0rd).setHint(R.string.enter_new_password_hi)
            findViewById<EditText>(R.id.reenterpassword).setHint(R.string.re_enter_new_password_hi)
            findViewById<Button>(R.id.reset_button).setText(R.string.reset_hi)
        }

        mViewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)

        // Removing before observing keeps the same observer from being registered twice on one
        // LiveData. Observing with this activity as lifecycle owner means results are only
        // delivered while it is active.
        mViewModel.changePasswordResponse.removeObserver(changePasswordObserver)
        mViewModel.changePasswordResponse.observe(this,changePasswordObserver)

        findViewById<Button>(R.id.reset_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checks run in order: empty new password, then empty confirmation, then mismatch.
                // Only the first failing check shows a toast, in Hindi or English.
                if(findViewById<EditText>(R.id.passw0rd).getEntry().isEmpty()) {
                    if(this@ResetPasswordActivity.isHindi()){
                        Toast.makeText(this@ResetPasswordActivity,"अपना पासवर्ड दर्ज करें", Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(this@ResetPasswordActivity,"Please enter your password", Toast.LENGTH_SHORT).show()
                    }
                }
                else if(findViewById<EditText>(R.id.reenterpassword).getEntry().isEmpty()) {
                    if(this@ResetPasswordActivity.isHindi()){
                        Toast.makeText(this@ResetPasswordActivity,"कृपया अपना पुष्टि पासवर्ड दर्ज करें", Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(this@ResetPasswordActivity,"Please enter your confirm password", Toast.LENGTH_SHORT).show()
                    }
                }
                else if(findViewById<EditText>(R.id.passw0rd).getEntry() != findViewById<EditText>(R.id.reenterpassword).getEntry()){
                    if(this@ResetPasswordActivity.isHindi()){
                        Toast.makeText(this@ResetPasswordActivity,"दोनों पासवर्ड समान नहीं है", Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(this@ResetPasswordActivity,"Confirm password does not matched", Toast.LENGTH_SHORT).show()
                    }
                }
                else{
                    // Without a connection no request is built, and only the connection error
                    // toast appears.
                    if(this@ResetPasswordActivity.hasConnection()){
                        val changePasswordRequest = ChangePasswordRequest()
                        changePasswordRequest.newPassword = this@ResetPasswordActivity.findViewById<EditText>(R.id.passw0rd).getEntry().trim()
                        // A stored user id of 0 is treated as no logged-in user, so the "userId"
                        // intent extra is used instead. That extra must be present, or the !!
                        // throws.
                        if(ProfileManager.getUserId(this@ResetPasswordActivity) == 0){
                            mViewModel.changePassword(this@ResetPasswordActivity.intent.getStringExtra("userId")!!,changePasswordRequest)
                        }else{
                            // A stored id such as 42 is sent as the path string "42".
                            mViewModel.changePassword(ProfileManager.getUserId(this@ResetPasswordActivity).toString(),changePasswordRequest)
                        }
                    }else{
                        Toast.makeText(this@ResetPasswordActivity,R.string.err_internet_connection,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })

        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * Shows the progress bar while loading and hides it with gone() once loading ends.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
           findViewById<ProgressBar>(R.id.progress).show()
        }else {
            findViewById<ProgressBar>(R.id.progress).gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this,messageResId,Toast.LENGTH_SHORT).show()
    }

    override fun getLayout(): Int {
        return R.layout.activity_resetpassword
    }

    override fun getMenu(): Int {
        return 0
    }
}
