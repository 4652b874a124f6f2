/*
 * Registers a customer with the test backend and stores the returned referral code where the refer
 * screen reads it. It then builds and sets up the refer screen with Robolectric. Inside run the
 * activity is the receiver, so findViewById and getSystemService act on it directly. The test
 * checks the shown code, then the clipboard text and toast after Copy, then the chooser wrapping a
 * send intent after Invite.
 */
package com.brasaren.ammobile.ui.refer

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReferActivityTest {

    /** The code stored at sign-in shows; Copy puts it on the clipboard; Invite shares it with the store link. */
    @Test
    fun referralCodeIsShownCopiedAndShared() {
        val code = TestBackend.register("Ravi", "ravi@refer.example").get("referral_code").asString
        // Where the sign-in screens store the code of the customer's answer.
        putPrefs(RuntimeEnvironment.getApplication(), "preference::profile", "prefKeyRefferal", code)
        Robolectric.buildActivity(ReferActivity::class.java).setup().get().run {
            assertEquals(code, findViewById<TextView>(R.id.txtreferCode).text.toString())

            findViewById<TextView>(R.id.referCopy).performClick()
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("Copied", ShadowToast.getTextOfLatestToast())

            findViewById<android.view.View>(R.id.rlInvite).performClick()
            // The share is started as a chooser, so the intent that actually carries the text is
            // read from its EXTRA_INTENT.
            val chooser = shadowOf(this).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("$code https://play.google.com/store/apps/details?id=com.brasaren.ammobile",
                send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
