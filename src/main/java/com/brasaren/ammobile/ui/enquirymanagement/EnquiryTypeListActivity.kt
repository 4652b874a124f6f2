/*
 * Lists enquiry types fetched through EnquiryViewModel and lets the user start an enquiry by
 * tapping one. bindViews registers observers on both view-model streams before asking for the type
 * list, so the first response reaches menquiryObserver. That observer fills the nested adapter. A
 * tapped row sends a CreateEnquiryRequest through the same view model, and mCreateenquiryObserver
 * then opens EnquiryChatListActivity with the returned enquiry id and closes this screen. Row
 * labels and screen titles switch to Hindi text based on the language preference.
 */
package com.brasaren.ammobile.ui.enquirymanagement

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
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
import com.brasaren.ammobile.ui.enquirymanagement.data.EnquiryViewModel
import com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry.CreateEnquiryRequest
import com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry.CreateEnquiryResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.type.GetEnquiryTypeList
import com.brasaren.ammobile.ui.enquirymanagement.data.type.ResponseList
import com.brasaren.ammobile.ui.notification.data.model.ResponseList as NotificationResponseList
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.activity_support.*
import kotlinx.android.synthetic.main.item_bot_chat.view.*

import org.jetbrains.anko.startActivity

class EnquiryTypeListActivity : BaseViewModelActivity<EnquiryViewModel>() {

    override fun getLayout(): Int = R.layout.activity_support

    override fun getMenu(): Int = 0


    override fun bindViews(savedInstanceState: Bundle?) {

        setTimer(this)

        if (isHindi()) {
            setHindiMode()
        }

        mViewModel = ViewModelProviders.of(this).get(EnquiryViewModel::class.java)

        // Removing each observer before observing it again leaves exactly one registration of that
        // observer, even if bindViews runs more than once.
        mViewModel.enquiryTypeListResponse.removeObserver(menquiryObserver)
        mViewModel.enquiryTypeListResponse.observe(this, menquiryObserver)

        mViewModel.createEnquiryResponse.removeObserver(mCreateenquiryObserver)
        mViewModel.createEnquiryResponse.observe(this, mCreateenquiryObserver)

        // The type list is requested only when a connection exists; otherwise a toast is shown and
        // the list stays empty, since nothing here retries the request.
        if (hasConnection()) {
            mViewModel.getEnquiryTypeList("1", ProfileManager.getLanguagePref(this))
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }

        back.setOnClickListener { onBackPressed() }

        // The create-enquiry button is hidden, so enquiries are started only by tapping a row.
        createEnquiry.gone()

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        // The adapter gets the view model so each row can send its own create request.
        rv_notification.adapter = NotificationAdapter(mViewModel) { notificationBo ->
        }
    }


    private val mCreateenquiryObserver = object : Observer<CreateEnquiryResponse?> {
        override
        fun onChanged(response: CreateEnquiryResponse?) {
            val result = response?.attributes?.status

            // Only a status of exactly "success" navigates; a null response or any other status is
            // ignored without feedback.
            if (result == "success") {

                this@EnquiryTypeListActivity.startActivity<EnquiryChatListActivity>("EnquiryId" to "${response?.responseList?.enquiryId}")
                // Finishing removes this list from the back stack, so going back from the chat
                // screen skips it.
                finish()
            }
        }
    }


    private val menquiryObserver = object : Observer<GetEnquiryTypeList?> {
        override
        fun onChanged(quiresResponse: GetEnquiryTypeList?) {
            val result = quiresResponse?.attributes?.status
            // Reaching this branch means quiresResponse was non-null, because a null response
            // makes the safe-call chain yield a null status, which is not "success".
            if (result == "success") {
                help.show()
                getAdapter().addNotification(quiresResponse!!.responseList)
            }
        }
    }

    private fun setHindiMode() {
        tv_title.setText(R.string.support_hi)
        help.setText(R.string.help_with_recent_order_hi)
        createEnquiry.setText(R.string.create_new_enquiry_hi)
    }

    /**
     * The cast relies on bindViews having installed a NotificationAdapter before either observer
     * delivers a value.
     */
    private fun getAdapter() = rv_notification.adapter as NotificationAdapter

    override fun isProcessing(isLoading: Boolean) {
        // Loading toggles the progress view between shown and gone.
        if (isLoading) progress.show() else progress.gone()
    }

    override fun showMessage(@StringRes messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    private class NotificationAdapter(
        var mViewModel: EnquiryViewModel,
        private val data: ArrayList<ResponseList> = arrayListOf(),
        private val itemClick: (NotificationResponseList) -> Unit
    ) :
        RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
        /**
         * The list is cleared before adding, so each successful response replaces the rows rather
         * than appending to them. notifyDataSetChanged then redraws every row.
         */
        fun addNotification(offerData: List<ResponseList>) {
            with(data) {
                clear()
                addAll(offerData)
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_bot_chat), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position],mViewModel)
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (NotificationResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {


            /**
             * The label is the enquiry type plus a suffix chosen by language and type. In English,
             * "Payment" becomes "Payment Related Queries" and "Others" becomes "Others Queries".
             * The Hindi branch follows the same split with its own suffixes.
             */
            fun bindHistory(offers: ResponseList,mViewModel:EnquiryViewModel) {
                if (ProfileManager.getLanguagePref(itemView.getCtx()!!) == "hi") {
                    if (offers.enquiryType == "Others") {
                        itemView.assistantMessage.text = "${offers.enquiryType} सवाल"
                    } else {
                        itemView.assistantMessage.text = "${offers.enquiryType} संबंधित सवाल"
                    }
                } else {
                    if (offers.enquiryType == "Others") {
                        itemView.assistantMessage.text = "${offers.enquiryType} Queries"
                    } else {
                        itemView.assistantMessage.text = "${offers.enquiryType} Related Queries"
                    }
                }


                // The click reads the connection state at tap time, not at bind time. The request
                // carries the row's enquiryTypeId, the stored user id and ORGANIZATION_ID. Its
                // result arrives through the activity's createEnquiryResponse observer, not here.
                itemView.setOnClickListener {
                    if (itemView.getCtx().hasConnection()) {

                        val createEnquiryRequest = CreateEnquiryRequest()

                        createEnquiryRequest.enquiryTypeId = offers.enquiryTypeId
                        createEnquiryRequest.userId = ProfileManager.getUserId(itemView.getCtx())
                        createEnquiryRequest.organisation_id=ORGANIZATION_ID
                        mViewModel?.createEnquiry(createEnquiryRequest)

                    } else {
                        Toast.makeText(
                            itemView.getCtx(),
                            R.string.err_internet_connection,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
