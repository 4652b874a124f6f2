/*
 * Robolectric test that each row of the legal screen opens a browser view intent for its own
 * policy address.
 */
package com.brasaren.ammobile.ui.legal

import android.content.Intent
import com.brasaren.ammobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalActivityTest {

    /** Each of the four rows opens its policy page in the browser, the same page its in-app fallback shows. */
    @Test
    fun rowsOpenThePolicyPages() {
        // setup() drives the activity through create, start and resume so the rows have their
        // click handlers.
        val activity = Robolectric.buildActivity(LegalActivity::class.java).setup().get()
        val pages = mapOf(
            R.id.tou to "https://policies.example/policies",
            R.id.privacyPolicy to "https://policies.example/policies/privacy-policy",
            R.id.returnPolicy to "http://store.example/ecommerce-app/return",
            R.id.grievancePolicy to "https://policies.example/policies/grievance-officer"
        )
        // mapOf keeps insertion order, and each click's intent is taken off the queue before the
        // next click, so every address is checked against its own row; the return policy's address
        // is http, and the comparison is exact.
        for ((row, url) in pages) {
            activity.findViewById<android.view.View>(row).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
    }
}
