/*
 * Shows the signed-in user's exchange requests as a paged list and lets the user clone one or open
 * it. bindViews wires two LiveData observers on ExchangeViewModel, requests page 1 and installs a
 * scroll listener that asks for the next page when the list end is visible. mexchangeObserver
 * appends each successful page to responseList, pushes the whole accumulated list into
 * NotificationAdapter and reopens the loading gate. A clone tapped in a row goes through the view
 * model, and its reply reaches mcloneexchangeObserver, which clears the list and reloads from page
 * 1.
 */
package com.brasaren.ammobile.ui.exchange

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.exchange.data.ExchangeViewModel
import com.brasaren.ammobile.ui.exchange.data.model.Clone
import com.brasaren.ammobile.ui.exchange.data.model.trackexchange.MyExchangeList
import com.brasaren.ammobile.ui.exchange.data.model.trackexchange.ResponseList
import com.brasaren.ammobile.utils.ProfileManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.ResponseBody

import org.jetbrains.anko.startActivity

@Suppress("DEPRECATION")
class MyExchangeActivity : BaseViewModelActivity<ExchangeViewModel>() {

    /**
     * Holds every row received so far across pages; the adapter is refilled from this whole list
     * after each page, not just the new rows.
     */
    var responseList: ArrayList<ResponseList> = arrayListOf()

    /**
     * Page numbers come from the last successful response; both start at 0, so no page is fetched
     * by scrolling until a response has set total_page.
     */
    var current_page = 0
    var total_page = 0
    /**
     * Starts true so the first scroll to the end can request a page once paging numbers exist.
     */
    var loading: Boolean = true

    override fun bindViews(savedInstanceState: Bundle?) {

        // isHindi picks the localized title; any other language gets the English text.
        findViewById<TextView>(R.id.tv_title).text =
            if (isHindi()) {
                "\u092e\u0947\u0930\u093e \u090f\u0915\u094d\u0938\u091a\u0947\u0902\u091c"
            } else {
                "My Exchange"
            }


        setTimer(this@MyExchangeActivity)
        mViewModel = ViewModelProviders.of(this).get(ExchangeViewModel::class.java)
        // Removing before observing keeps each observer attached to this activity once if
        // bindViews runs again.
        mViewModel.myExchangeResponse.removeObserver(mexchangeObserver)
        mViewModel.myExchangeResponse.observe(this@MyExchangeActivity, mexchangeObserver)
        mViewModel.updatecustomerExchangeDeviceAnsResponse.removeObserver(mcloneexchangeObserver)
        mViewModel.updatecustomerExchangeDeviceAnsResponse.observe(
            this@MyExchangeActivity,
            mcloneexchangeObserver
        )

        if (this@MyExchangeActivity.hasConnection())
            mViewModel.myExchangeList(
                ProfileManager.getUserId(this@MyExchangeActivity).toString(),
                "1"
            )
        else {
            val toast = Toast.makeText(
                this@MyExchangeActivity,
                R.string.err_internet_connection,
                Toast.LENGTH_SHORT
            )
            toast.show()
        }

        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }

        findViewById<RecyclerView>(R.id.rv_notification).setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this@MyExchangeActivity)
        findViewById<RecyclerView>(R.id.rv_notification).layoutManager = layoutManager
        // Row taps are handled inside ViewHolder.bindHistory, so the click lambda given here does
        // nothing.
        findViewById<RecyclerView>(R.id.rv_notification).adapter = NotificationAdapter(mViewModel) {

        }


        findViewById<RecyclerView>(R.id.rv_notification)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The end is reached when the first visible position plus the visible count covers
                // the item count, e.g. first 15 plus 5 visible against 20 items triggers, while
                // first 14 does not.
                val visibleItemCount = layoutManager.getChildCount()
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // loading acts as a one-shot gate: it is cleared when a page request is sent and
                // set back in the list observer once any response arrives, so scrolling at the
                // bottom fires at most one request at a time.
                if (loading
                    && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                ) {

                    // With total_page 3 and current_page 1, page 2 is requested; once current_page
                    // equals total_page no further request is sent. With no connection, loading
                    // stays true, so the next scroll retries.
                    if (total_page > current_page) {
                        if (this@MyExchangeActivity.hasConnection()) {
                            loading = false
                            mViewModel.myExchangeList(
                                ProfileManager.getUserId(this@MyExchangeActivity).toString(),
                                (current_page + 1).toString()
                            )
                        }
                    }
                }
            }
        })


    }

    /**
     * Read from the RecyclerView on each use, so it is valid only after bindViews has set the
     * adapter.
     */
    private val adapter: NotificationAdapter
        get() = findViewById<RecyclerView>(R.id.rv_notification).adapter as NotificationAdapter


    private val mexchangeObserver = Observer<MyExchangeList?> {

        // A null response, or any status other than "success", leaves paging state and the list
        // untouched; the loading gate is reopened for any response.
        if (it?.attributes?.status.equals("success")) {
            // The non-null assertions assume a successful response always carries page, page_count
            // and responseList.
            current_page = it?.attributes?.page!!
            total_page = it?.attributes?.page_count!!

            responseList.addAll(it?.responseList!!)

            // Because rows accumulate, the list is empty only when no page has returned rows; the
            // message is shown then only if the empty page was page 1.
            if (!responseList.isNullOrEmpty()) {
                adapter.addNotification(responseList)
            } else {
                if (current_page == 1) {
                    val err = findViewById<TextView>(R.id.message)
                    err.show()
                    findViewById<TextView>(R.id.message).text = "No exchange found"
                }

            }

        }
        loading = true
    }

    /**
     * Runs after a clone request completes: dropping the old rows before asking for page 1 keeps
     * the refreshed list from repeating them. current_page is then reset by the page-1 response.
     */
    private val mcloneexchangeObserver = Observer<ResponseBody> {
        responseList.clear()
        if (this@MyExchangeActivity.hasConnection())
            mViewModel.myExchangeList(
                ProfileManager.getUserId(this@MyExchangeActivity).toString(),
                "1"
            )
        else {
            val toast = Toast.makeText(
                this@MyExchangeActivity,
                R.string.err_internet_connection,
                Toast.LENGTH_SHORT
            )
            toast.show()
        }

    }

    /**
     * Called with true while a request is running and false afterwards, toggling the progress
     * overlay.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            findViewById<LinearLayout>(R.id.progress).show()
        } else {
            findViewById<LinearLayout>(R.id.progress).gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        val toast = Toast.makeText(this, messageResId , Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * The screen reuses the notification layout, which holds the title, back button, message view
     * and list.
     */
    override fun getLayout() = R.layout.fragment_notification

    override fun getMenu() = 0

    private class NotificationAdapter(var mViewModel: ExchangeViewModel, private val data: ArrayList<ResponseList> = arrayListOf(), private val itemClick: (ResponseList) -> Unit) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Replaces the contents rather than appending, matching the caller that always passes the
         * full accumulated list.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.item_notification), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = data[position]
            holder.bindHistory(item, mViewModel)
        }

        override fun getItemCount() = data.size

        @SuppressLint("SetTextI18n", "SimpleDateFormat")
        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {
            /**
             * Every view is set on each bind because holders are reused for different rows.
             */
            fun bindHistory(offers: ResponseList, mViewModel: ExchangeViewModel) = with(itemView) {
                findViewById<TextView>(R.id.amount).show()
                findViewById<TextView>(R.id.clone).setOnClickListener {
                    val sellingInfo = Clone()

                    sellingInfo.customerId = ProfileManager.getUserId(itemView.getCtx())
                    // exchangeId is split on "-" and the second part becomes the numeric id, e.g.
                    // "EX-42" gives 42; the same part is passed as ExchangeId when a row is
                    // opened.
                    sellingInfo.exchangeId = offers.exchangeId.split("-")[1].toInt()
                    sellingInfo.organisationId = ORGANIZATION_ID

                    if (itemView.getCtx().hasConnection())
                        // The reply arrives in mcloneexchangeObserver, which reloads the list so
                        // the new clone appears.
                        mViewModel?.clonecustomerExchangeDeviceAns(sellingInfo)
                    else {
                        val toast = Toast.makeText(
                            itemView.getCtx(),
                            R.string.err_internet_connection,
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                }
                Glide.with(itemView.getCtx())
                    .load(offers.frontImage)
                    .placeholder(R.drawable.placeholder)
                    .into(findViewById<ImageView>(R.id.productImage))
                findViewById<TextView>(R.id.title).text =
                    offers.exchangeId.toString()
                // lastUpdateTs is read as a yyyy-MM-dd prefix and shown as two-digit day, short
                // month name and four-digit year.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date: Date
                try {
                    date = simpleDateFormat.parse(offers.lastUpdateTs) as Date
                    val day = android.text.format.DateFormat.format("dd", date) as String
                    val monthString = android.text.format.DateFormat.format(
                        "MMM",
                        date
                    ) as String
                    val year = DateFormat.format("yyyy", date) as String
                    findViewById<TextView>(R.id.amount).text =
                        "$day $monthString $year"
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // Status 0 with final_submission_status 0 means an unfinished request, both 1
                // means closed with a closure date, and any other pair is shown as processing.
                if (offers.status == 0 && offers.final_submission_status == 0)
                    findViewById<TextView>(R.id.dt).text = "Current Status: Incomplete Exchange Request"
                else if (offers.status == 1 && offers.final_submission_status == 1) {
                    findViewById<TextView>(R.id.dt).text = "Date of Closure " + offers.date_of_closer
                } else {
                    findViewById<TextView>(R.id.dt).text = "Current Status: Processing"
                }

                // The clone button is shown only for rows whose is_clone is 1.
                if (offers.is_clone == 1)
                    findViewById<TextView>(R.id.clone).show()
                else {
                    findViewById<TextView>(R.id.clone).gone()
                }


                // Unfinished requests open ExchangePage1Activity to continue; every other state
                // opens ExchangeviewActivity, both given the numeric part of exchangeId as
                // ExchangeId.
                setOnClickListener {
                    if (offers.status == 0 && offers.final_submission_status == 0)
                        itemView.getCtx().startActivity<ExchangePage1Activity>("ExchangeId" to offers.exchangeId.split("-")[1])
                    else if (offers.status == 1 && offers.final_submission_status == 1) {
                        itemView.getCtx().startActivity<ExchangeviewActivity>("ExchangeId" to offers.exchangeId.split("-")[1])
                    }
                    else
                        itemView.getCtx().startActivity<ExchangeviewActivity>("ExchangeId" to offers.exchangeId.split("-")[1])
                }
            }
        }
    }


}
