/*
 * Robolectric test that each legal row opens WebRedirectActivity, with the row's title and its
 * page loaded, when no browser can take the link. For each row it clicks, reads the screen the
 * legal screen requested, starts it through AppHost, and checks the web view.
 */
package com.brasaren.ammobile.ui.legal

import android.view.View
import android.webkit.WebView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.utils.WebRedirectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebRedirectActivityTest {

    /** On a device with no browser, a policy row opens the page in the app's own web view. */
    @Test
    fun policyOpensInAppWithoutABrowser() {
        val legal = Robolectric.buildActivity(LegalActivity::class.java).setup().get()
        // With activity checking on, Robolectric throws ActivityNotFoundException for any intent
        // that nothing resolves, much as a device with no browser would.
        shadowOf(legal.application).checkActivities(true)
        val pages = mapOf(
            R.id.tou to ("Terms Of Use" to "https://policies.example/policies"),
            R.id.privacyPolicy to ("Privacy Policy" to "https://policies.example/policies/privacy-policy"),
            R.id.returnPolicy to ("Return Policy" to "http://store.example/ecommerce-app/return")
        )
        // mapOf keeps insertion order, so the rows are checked in the order they are listed.
        for ((row, page) in pages) {
            legal.findViewById<View>(row).performClick()
            // The request is read from the legal activity's own shadow, and each click's request
            // is consumed before the next row is clicked.
            val started = shadowOf(legal).nextStartedActivity
            assertEquals(WebRedirectActivity::class.java.name, started.component!!.className)
            val web = AppHost.start(started)
            val view = web.findViewById<WebView>(R.id.webView)
            assertEquals(page.first, web.title)
            // lastLoadedUrl is the last URL handed to loadUrl on that WebView.
            assertEquals(page.second, shadowOf(view).lastLoadedUrl)
            assertTrue(view.settings.javaScriptEnabled)
        }
    }
}
