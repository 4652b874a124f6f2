/*
 * Shows the EMI plans offered for one EMI bank as a scrollable list, taking the bank id from the
 * "emibankId" string extra of the launching intent. Each time the screen starts, onStart asks
 * EMIViewModel to load the plans. The view model publishes the result through emiplanResponse, and
 * mEmiPlanObserver then either fills NotificationAdapter or shows the message view. Each row
 * renders its plan description as HTML in a WebView and prints the validity range. From a row the
 * user can dial the retailer, or tap to open ProductPlanActivity with that plan's products.
 */
package com.brasaren.ammobile.ui.emi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.emi.data.emibank.GetplanListByEmiBankSpecific
import com.brasaren.ammobile.ui.emi.data.emibank.Response
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_plandetails.view.*
import org.jetbrains.anko.startActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class EMIPlantListActivity : BaseViewModelActivity<EMIViewModel>() {
    override fun getLayout(): Int = R.layout.fragment_notification
    override fun getMenu(): Int = 0

    /**
     * Wires the view model and its observer before the list is built, and hides the call and
     * enquiry buttons of the shared layout on this screen.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(EMIViewModel::class.java)
        // Removing the observer first leaves at most one registration of mEmiPlanObserver on
        // emiplanResponse.
        mViewModel.emiplanResponse.removeObserver(mEmiPlanObserver)
        mViewModel.emiplanResponse.observe(this, mEmiPlanObserver)
        tv_title.text = "Select EMI Plan"
        back.setOnClickListener {
            onBackPressed()
        }
        calltoSupport.gone()
        enquery.gone()

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and its row-click lambda does nothing; rows are filled later
        // only through addNotification.
        rv_notification.adapter = NotificationAdapter() {
        }
    }

    /**
     * Only a "success" status with at least one plan fills the list. A null value, which the view
     * model posts when the request fails, falls into the else branch just like a non-success
     * status.
     */
    private val mEmiPlanObserver = Observer<GetplanListByEmiBankSpecific?> { data ->

        if (data?.attributes?.status == "success") {
            if (!data!!.responseList.isEmpty()) {
                getAdapter().addNotification(data.responseList)
            } else {
                message.show()
                message.text = "No  plan found"
            }


        } else {
            message.show()
            message.text = "No plan found"
        }

    }

    /**
     * The cast relies on bindViews having installed a NotificationAdapter; before that the adapter
     * is null and the cast throws.
     */
    private fun getAdapter() = rv_notification.adapter as NotificationAdapter

    /**
     * Runs on every start, so returning to this screen reloads the plans; without a connection
     * only a toast is shown and the list keeps its previous rows.
     */
    override fun onStart() {
        super.onStart()

        if (hasConnection(this)) {
            // The extra must be present and hold a decimal integer string, otherwise the !! or
            // toInt throws.
            mViewModel.getplanListByEmiBankSpecific(intent.getStringExtra("emibankId")!!.toInt())
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the progress view while a request is in flight and hides it once it finishes.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading)
            progress.show()
        else
            progress.gone()


    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    private class NotificationAdapter(
        private val data: ArrayList<Response> = arrayListOf(),
        private val itemClick: (Response) -> (Unit)
    ) :
        RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Replaces the whole list rather than appending, so repeated loads from onStart never
         * duplicate plans; notifyDataSetChanged redraws every row.
         */
        fun addNotification(offerData: List<Response>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_plandetails), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val item = data[position]

            holder.bindHistory(item)
        }

        override fun getItemCount(): Int = data.size


        class ViewHolder(v: View, private val itemClick: (Response) -> (Unit)) :
            RecyclerView.ViewHolder(v) {

            fun bindHistory(offers: Response) {

                // Numbering is 1-based from the adapter position: the first row reads "#Plan 1",
                // the third "#Plan 3".
                itemView.planno.text = "#Plan " + (adapterPosition + 1)
                itemView.simpleWebView.getSettings().setJavaScriptEnabled(true)
                // The description is treated as an HTML fragment: CRLF pairs are removed, the text
                // is wrapped in html and body tags, and it is loaded with no base URL as UTF-8.
                itemView.simpleWebView.loadDataWithBaseURL(
                    null, "<html><body>" + offers.planDescription.replace(
                        "\r\n",
                        ""
                    ) + "</body></html>", "text/html; charset=utf-8", "UTF-8", null
                )
                // Both ends go through parseDateToddMMyyyy; an unparsable date yields null, which
                // string concatenation prints as "null".
                itemView.plan.text =
                    "Validity Period: " + parseDateToddMMyyyy(offers.validityDateFrom) + " to " + parseDateToddMMyyyy(
                        offers.validityDateTo
                    )

                // ACTION_DIAL opens the dialer prefilled with the retailer phone stored by
                // ProfileManager but does not place the call.
                itemView.call.setOnClickListener {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data =
                        Uri.parse("tel:" + ProfileManager.getRetailerPhone(itemView.getCtx()!!))
                    itemView.getCtx().startActivity(intent)
                }
                // Taps on the WebView and on the rest of the row both open ProductPlanActivity,
                // passing the plan's products under the "Products" key.
                itemView.simpleWebView.setOnClickListener {
                    itemView.getCtx()
                        .startActivity<ProductPlanActivity>("Products" to offers.products)
                }

                itemView.setOnClickListener {
                    itemView.getCtx()
                        .startActivity<ProductPlanActivity>("Products" to offers.products)
                }
            }

            /**
             * Reformats a year-month-day string into day, abbreviated month name and year. The
             * month name follows the device's default locale, since neither format sets one. Input
             * the pattern cannot parse is logged and null is returned.
             */
            fun parseDateToddMMyyyy(time: String?): String? {
                val inputPattern = "yyyy-MM-dd"
                val outputPattern = "dd-MMM-yyyy"
                val inputFormat = SimpleDateFormat(inputPattern)
                val outputFormat = SimpleDateFormat(outputPattern)

                var date: Date? = null
                var str: String? = null

                try {
                    date = inputFormat.parse(time)
                    str = outputFormat.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                return str
            }
        }


    }
}
