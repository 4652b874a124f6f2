/*
 * Shows the user's referral code and lets the user copy it to the clipboard or share it, together
 * with the app's Play Store link, through the system share sheet. Labels and the copy toast switch
 * to Hindi text when isHindi() is true.
 */
package com.brasaren.ammobile.ui.refer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.brasaren.ammobile.ext.getEntry
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.activity_refers.*

class ReferActivity : BaseActivity() {
    override fun getMenu(): Int = 0
    override fun getLayout(): Int = R.layout.activity_refers

    override fun bindViews(savedInstanceState: Bundle?) {

        // Only the Hindi case is set in code, and otherwise the texts from the layout stay.
        if(isHindi()){
            txtReferFriendAndEarnCash.setText(R.string.refer_friends_earn_cash_hi)
            referCopy.setText(R.string.copy_hi)
            inviteDesc.setText(R.string.invite_desc_hi)
            login_button.setText(R.string.invite_now_hi)
        }

        back.setOnClickListener {
            onBackPressed()
        }
        // Read once when the views are bound, so a code changed later is not shown until the
        // screen is rebuilt.
        txtreferCode.text= ProfileManager.getRefferalCode(this)

        referCopy.setOnClickListener {
            val clipboard: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("", txtreferCode.getEntry())
            clipboard.setPrimaryClip(clip)

            if(isHindi()){
                val toast = Toast.makeText(this, "कॉपी किया गया", Toast.LENGTH_SHORT)
                toast.show()
            }
            else {
                val toast = Toast.makeText(this, "Copied", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
        rlInvite.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Referral Code")
            // The shared text is the code, then a space, then the store link, all in one string.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, txtreferCode.getEntry()+" https://play.google.com/store/apps/details?id=com.brasaren.ammobile")
            startActivity(Intent.createChooser(sharingIntent, null))
        }

    }
}
