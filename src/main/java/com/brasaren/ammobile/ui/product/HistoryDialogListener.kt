/*
 * Builds and shows a custom dialog describing one EMI offer when a row of the brand list is
 * clicked. The offer's bank name, HTML plan description and validity range fill the
 * R.layout.item_plandetails views. The call button gets a CallRetailerListener that reuses this
 * listener's holder, and the close icon gets a CloseDialogListener.
 */
package com.brasaren.ammobile.ui.product

import android.app.Dialog
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OfferDatum

class HistoryDialogListener constructor(
    val holder: ProductDetailsActivity.BrandAdapter.ViewHolder,
    private val offer: OfferDatum
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        val dialog = Dialog(holder.itemView.ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.item_plandetails)
        // Outside taps don't dismiss; the close icon or back does.
        dialog.setCanceledOnTouchOutside(false)
        // Width is 98% of the screen: a 1080-pixel-wide display gives 1058 pixels, and height
        // follows the content.
        dialog.window?.setLayout((holder.itemView.ctx.resources.displayMetrics.widthPixels * 0.98).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        val tvPackageName = dialog.findViewById<TextView>(R.id.tv_package_name)
        tvPackageName?.text = offer.emi_bank_name

        val tvplanDescriptionMain = dialog.findViewById<WebView>(R.id.tv_plan_description_main1)
        val tvplanDescriptionMain2 = tvplanDescriptionMain?.settings!!
        tvplanDescriptionMain2.javaScriptEnabled = true
        val tvplanDescriptionMain3 = dialog.findViewById<WebView>(R.id.tv_plan_description_main1)
        val mimeType = "text/html; charset=utf-8"
        val encoding = "UTF-8"

        if (tvplanDescriptionMain3 != null) {
            // \r\n line breaks are stripped before the description is wrapped in a minimal HTML
            // page.
            val htmlData =  "<html><body>" + (offer.plan_description.replace("\r\n",""))  + "</body></html>"

            // Base64 encoding lets loadData render characters such as # or % that plain data would
            // misread.
            val encodedHtml = Base64.encodeToString(htmlData.toByteArray(charset(encoding)), Base64.NO_PADDING)
            tvplanDescriptionMain3.loadData(encodedHtml, mimeType, "base64")
        }

        val tvValidity = dialog.findViewById<TextView>(R.id.tv_validity)

        // The view holder's parseDateToddMMyyyy reformats both dates.
        tvValidity?.text = "Validity Period: " + holder.parseDateToddMMyyyy(offer.validity_date_from) +
                " to " + holder.parseDateToddMMyyyy(offer.validity_date_to)
        dialog.findViewById<Button>(R.id.btn_call)?.setOnClickListener(CallRetailerListener(this))
        val camera = dialog.findViewById<ImageView>(R.id.close)
        if (camera != null) {
            camera.show()
        }

        dialog.findViewById<ImageView>(R.id.close)?.setOnClickListener(CloseDialogListener(dialog))

        dialog.show()
    }
}
