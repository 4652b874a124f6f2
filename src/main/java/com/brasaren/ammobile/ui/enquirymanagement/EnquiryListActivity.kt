/*
 * Shows the signed-in user's support enquiries in a list, with a button to start a new one. On
 * every start, if there is a connection, it asks the view model for the enquiry list using the
 * user's id. The observer attached in bindViews then shows the create button and fills the adapter
 * when the response status is "success". Tapping a row opens the chat screen for that enquiry.
 */
package com.brasaren.ammobile.ui.enquirymanagement

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.enquirymanagement.data.EnquiryViewModel
import com.brasaren.ammobile.ui.enquirymanagement.data.GetEnquiryList
import com.brasaren.ammobile.ui.enquirymanagement.data.ResponseList
import com.brasaren.ammobile.ui.notification.data.model.ResponseList as NotificationResponseList
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.activity_support.*
import kotlinx.android.synthetic.main.item_supporthistory.view.*

import org.jetbrains.anko.startActivity

class EnquiryListActivity : BaseViewModelActivity<EnquiryViewModel>()  {
    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        if (isHindi()) {
            setHindiMode()
        }
        // Assigned before the observer is attached below, and onStart calls getEnquiryList on it.
        mViewModel = ViewModelProviders.of(this).get(EnquiryViewModel::class.java)

        mViewModel.enquiryListResponse.run {
            // Removing the observer first means a repeated bindViews call on the same view model
            // leaves only one registration, so each response is handled once.
            removeObserver(menquiryObserver)
            observe(
                this@EnquiryListActivity, menquiryObserver
            )
        }

        back.setOnClickListener {
            this.onBackPressed()
        }

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        // Row taps are handled by each ViewHolder's own click listener, not by this lambda.
        rv_notification.adapter = NotificationAdapter {

        }

    }


    private fun setHindiMode(){
        tv_title.setText(R.string.support_hi)
        createEnquiry.setText(R.string.create_new_enquiry_hi)
        help.setText(R.string.help_with_recent_order_hi)
    }

    /**
     * The cast only works after bindViews has set a NotificationAdapter on rv_notification.
     */
    private val adapter: NotificationAdapter
        get() = rv_notification.adapter as NotificationAdapter


    private val menquiryObserver = object : Observer<GetEnquiryList?> {
        override fun onChanged(list: GetEnquiryList?) {
            // A null response or any other status leaves the list and the button as they were.
            if (list?.attributes?.status == "success") {
                createEnquiry.show()
                createEnquiry.setOnClickListener {
                    startActivity<EnquiryTypeListActivity>()
                }
                // The list is replaced, not appended to, so reloading on each start does not
                // duplicate rows.
                adapter.addNotification(list?.responseList!!)
            }

        }

    }


    override fun onStart() {
        super.onStart()
        if (hasConnection(this)) {

            // Runs on every onStart, so coming back from the create or chat screens reloads the
            // list.
            mViewModel.getEnquiryList("1", ProfileManager.getUserId(this).toString())
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }




    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) progress.show() else progress.gone()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun getLayout(): Int = R.layout.activity_support

    override fun getMenu(): Int {
        return 0
    }

    internal class NotificationAdapter(
        private val data: ArrayList<ResponseList> = arrayListOf(),
        private val itemClick: (NotificationResponseList) -> Unit
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
        /**
         * Clears the old rows, copies in the new ones, then redraws every row.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_supporthistory), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        internal class ViewHolder(v: View, private val itemClick: (NotificationResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {


            fun bindHistory(offers: ResponseList) {
                // status 1 marks a closed enquiry
                if (offers?.enquiery_status == 1) {
                    itemView.status.text = Html.fromHtml("Date of Closure ${offers?.date_of_closer}")
                } else {
                    // Any other status value, including null, shows the enquiry as open.
                    itemView.status.text = Html.fromHtml("• Open")

                }
                // With language preference "hi", the type comes first followed by the Hindi
                // phrase. Otherwise, a type of "Billing" gives "Enquiry with Billing".
                itemView.title.text =
                    if (ProfileManager.getLanguagePref(itemView.ctx!!) == "hi")offers?.enquiryType +" के लिए पूछताछ" else "Enquiry with ${offers?.enquiryType}"
                itemView.date.text = offers?.lastUpdateTs
                itemView.setOnClickListener {
                    // Both extras are sent as strings. For example, enquiryId 42 and status 1
                    // become "42" and "1".
                    itemView.ctx.startActivity<EnquiryChatListActivity>("EnquiryId" to offers?.enquiryId!!.toString() , "Status" to offers?.enquiery_status!!.toString())
                }

            }
        }

    }

}
