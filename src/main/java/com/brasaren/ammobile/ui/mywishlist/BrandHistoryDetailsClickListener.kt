package com.brasaren.ammobile.ui.mywishlist

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OfferDatum

/**
 * Shows an offer's plan details in a custom dialog. On click it inflates item_plandetails and
 * fills in the bank name as the title, the HTML plan description in a WebView and the validity
 * range. It wires the call button to BrandHistoryCallClickListener, passing itself so that
 * listener can reach the holder's context. It also shows the close icon and binds it to
 * BrandHistoryDismissClickListener.
 */
class BrandHistoryDetailsClickListener(val holder: CommonActivity.BrandAdapter.ViewHolder, private val offers: OfferDatum)
    : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = Dialog(holder.itemView.ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window's own background is made transparent, so only the layout's drawing is visible
        // around the content.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.item_plandetails)
        // Taps outside do not close the dialog; the close icon wired below dismisses it.
        dialog.setCanceledOnTouchOutside(false)

        val displayMetrics = holder.itemView.ctx.resources.displayMetrics
        // The width is 98% of the screen, truncated: a 1080-pixel-wide screen gives 1058.4, so
        // 1058 pixels.
        val width = (displayMetrics.widthPixels * 0.98).toInt()

        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.dialogtitle)?.text = offers.emi_bank_name
        dialog.findViewById<WebView>(R.id.webView)?.settings!!.javaScriptEnabled = true
        // CRLF pairs are removed before wrapping the description in a minimal HTML body, which
        // is loaded as it is, so "%" and "#" stay text.
        dialog.findViewById<WebView>(R.id.webView)?.loadDataWithBaseURL(null, "<html><body>" + offers.plan_description.replace("\r\n","") + "</body></html>", "text/html; charset=utf-8", "UTF-8", null)
        // Both dates go through holder.parseDateToddMMyyyy, so their format is whatever that
        // method returns.
        dialog.findViewById<TextView>(R.id.dialogdescription)?.text = "Validity Period: " + holder.parseDateToddMMyyyy(offers.validity_date_from) + " to " + holder.parseDateToddMMyyyy(offers.validity_date_to)
        dialog.findViewById<Button>(R.id.callus)?.setOnClickListener(BrandHistoryCallClickListener(this))
        dialog.findViewById<ImageView>(R.id.close)?.show()
        dialog.findViewById<ImageView>(R.id.close)?.setOnClickListener(BrandHistoryDismissClickListener(dialog))

        dialog.show()
    }

}
