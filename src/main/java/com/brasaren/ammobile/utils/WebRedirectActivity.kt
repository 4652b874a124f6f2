/*
 * Shows a web page in an in-app WebView with a title, a back button and a progress bar. Callers
 * build the launching Intent with one of the two create functions: either a title and URL, or a
 * Meta.Link, of which only the name is stored. bindViews reads those extras, sets the screen
 * title, configures the WebView and loads the resolved URL. The chrome client and the view client
 * both drive the same progress bar: it is shown when a page starts and hidden at 100 percent or
 * when the page finishes.
 */
package com.brasaren.ammobile.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ext.text
import kotlinx.android.synthetic.main.activity_web_redirect.*
import org.jetbrains.anko.internals.AnkoInternals

class WebRedirectActivity : BaseActivity() {
    companion object {
        private const val EXTRA_TITLE = "com.brasaren.spgeology:EXTRA_TITLE"
        private const val EXTRA_URL = "com.brasaren.spgeology:EXTRA_URL"
        private const val EXTRA_LINK = "com.brasaren.spgeology:EXTRA_LINK"

        /**
         * Both values travel as plain string extras; bindViews uses them only when no link extra
         * is present.
         */
        fun create(context: Context, title: String, url: String) =
            AnkoInternals.createIntent(context, WebRedirectActivity::class.java,
                arrayOf(EXTRA_TITLE to title, EXTRA_URL to url))

        /**
         * Only the link's name goes into the Intent; bindViews turns it back into a Link with
         * valueOf and reads the title resource and URL from it.
         */
        fun create(context: Context, link: Meta.Link) =
            AnkoInternals.createIntent(context, WebRedirectActivity::class.java,
                arrayOf(EXTRA_LINK to link.name))
    }

    override fun getLayout(): Int = R.layout.activity_web_redirect

    override fun getMenu(): Int = 0

    override fun bindViews(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }

        // A predefined link takes precedence over an explicit title/url pair
        val strLink = intent.getStringExtra(EXTRA_LINK)
        val url = if (strLink.isNullOrEmpty()) {
            // A missing title extra gives a null title here, and a missing url extra gives a null
            // url.
            title = intent.getStringExtra(EXTRA_TITLE)
            intent.getStringExtra(EXTRA_URL)
        } else {
            val link = Meta.Link.valueOf(strLink)
            title = text(link.titleRes)
            link.url
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.isHorizontalScrollBarEnabled = false
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                webProgress.progress = newProgress

                // This can hide the bar before onPageFinished fires; onPageStarted shows it again
                // for the next navigation.
                if (newProgress == 100) webProgress.gone()

                super.onProgressChanged(view, newProgress)
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webProgress.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webProgress.gone()
            }
        }

        // With no url extra the WebView stays blank instead of loading anything.
        url?.let { webView.loadUrl(it) }
    }
}
