/*
 * Shows the signed-in user's notifications in a scrolling list. On bind, the activity gets the
 * view model and attaches an observer to its notification LiveData. It requests the list by user
 * id only when a connection exists, and otherwise shows a toast. Each response reaches the
 * observer, which either replaces the adapter's rows or shows a fallback message. The adapter
 * getter expects the RecyclerView to already hold a NotificationAdapter, which bindViews installs.
 */
package com.brasaren.ammobile.ui.notification

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.notification.data.NotificationViewModel
import com.brasaren.ammobile.ui.notification.data.model.GetNotificationList
import com.brasaren.ammobile.ui.notification.data.model.ResponseList
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_notification.view.*

import java.text.ParseException
import java.text.SimpleDateFormat

class NotificationActivity : BaseViewModelActivity<NotificationViewModel>() {

    /**
     * Any status other than "success", including a null response or null attributes, shows the
     * fallback text. A success with a null or empty list shows it too, and the rows already in the
     * adapter stay as they are.
     */
    private val mnotificationObserver = Observer<GetNotificationList>(function = {
        when (it?.attributes?.status) {
            "success" -> {
                val responseList = it?.responseList
                if (responseList != null && responseList.isNotEmpty()) {
                    adapter.addNotification(responseList)
                } else {
                    message.show()
                    message.text = "No notification found"
                }
            }
            else -> {
                message.show()
                message.text = "No notification found"
            }
        }
    })


    override fun getLayout(): Int = R.layout.fragment_notification

    override fun getMenu(): Int = 0

    override fun bindViews(savedInstanceState: Bundle?) {

        // The Hindi title replaces the layout's default title only when isHindi is true.
        if (isHindi()) {
            tv_title.setText(R.string.my_notification_hi)
        }
        mViewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)

        // Removing the observer before observing keeps this same observer from being registered
        // twice if bindViews runs again.
        mViewModel.notificationResponse.removeObserver(mnotificationObserver)
        mViewModel.notificationResponse.observe(this, mnotificationObserver)

        if (hasConnection(this)) {
            // The user id is passed to the request as a string built by the template.
            mViewModel.getNotificationList("${ProfileManager.getUserId(this)}")
        } else {
            showMessage(R.string.err_internet_connection)
        }


        back.setOnClickListener { onBackPressed() }
        calltoSupport.gone()
        enquery.gone()

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        // The click lambda is empty, so tapping a row triggers nothing through the adapter.
        rv_notification.adapter = NotificationAdapter(itemClick = {})

    }

    /**
     * The cast is done on every access, so it fails if the RecyclerView has no adapter or holds
     * another adapter type.
     */
    private val adapter get() = rv_notification.adapter as NotificationAdapter

    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).apply { show() }
    }


    /**
     * The data list backs getItemCount and onBindViewHolder, and only addNotification changes it.
     */
    private class NotificationAdapter(private val data: ArrayList<ResponseList> = ArrayList(), private val itemClick: (ResponseList) -> Unit) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {


        /**
         * Each call replaces all rows instead of appending to them, then redraws the whole list.
         */
        fun addNotification(offerData: List<ResponseList>) {
            this.data.clear()
            this.data.addAll(offerData)
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return ViewHolder(parent.inflate(R.layout.item_notification), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size


        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) : RecyclerView.ViewHolder(v) {

            fun bindHistory(offers: ResponseList) {
                // The image view is shown only for a non-blank image, but Glide still loads into
                // it either way.
                itemView.productImage.gone()
                if (offers.image.isNullOrBlank()){
                    itemView.imagenotify.gone()
                }else{
                    itemView.imagenotify.show()
                }

                Glide.with(itemView.getCtx()).load(offers.image).placeholder(R.drawable.placeholder).into(itemView.imagenotify)
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                try {
                    // Only the text before the first 'T' is parsed as year-month-day. It is then
                    // shown as a two-digit day, a short month name and a four-digit year. If
                    // parsing fails, the stack trace is printed and the date view keeps its
                    // previous text.
                    val date = simpleDateFormat.parse(offers.last_Update_TS.split("T")[0].toString())

                    val d = DateFormat.format("dd", date).toString()
                    val m = DateFormat.format("MMM", date).toString()
                    val y = DateFormat.format("yyyy", date).toString()
                    itemView.dt.text = "$d $m $y"
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                itemView.title.text = offers.title
                itemView.amount.text = offers.text
                itemView.setOnClickListener {

                }
            }
        }
    }


}
