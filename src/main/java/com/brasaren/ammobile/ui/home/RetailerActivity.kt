/*
 * Shows the current user's retailer store details as a list, reusing the notification screen and
 * row layouts. bindViews registers an observer on the view model's retailer response, requests the
 * details by user id when a connection exists, and sets up the RecyclerView. When a response
 * arrives, the observer either replaces the adapter's rows or shows a toast. Each row shows the
 * store address and phone number, and its image opens the store's coordinates in a maps app.
 */
package com.brasaren.ammobile.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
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
import com.brasaren.ammobile.ui.home.data.HomeViewModel
import com.brasaren.ammobile.ui.home.data.module.retailer.GetRetailerDetails
import com.brasaren.ammobile.ui.home.data.module.retailer.ResponseList
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_notification.view.*

class RetailerActivity : BaseViewModelActivity<HomeViewModel>() {
    // Shows the progress view while loading and hides it otherwise.
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            progress.show()
        } else progress.gone()
    }
    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }
    override fun getLayout(): Int {
        return R.layout.fragment_notification
    }

    override fun getMenu(): Int {
        return 0
    }

    // A null response, a status other than "success" and an empty list with success all end in the
    // same toast, so only a non-empty successful list reaches the adapter.
    private val mnotificationObserver = Observer<GetRetailerDetails?> { product ->
        if (product?.attributes?.status == "success") {
            val retailerList = product.responseList
            if (!retailerList.isEmpty()) {
                getAdapter().addNotification(retailerList)
            } else {
                Toast.makeText(
                        this@RetailerActivity,
                        "Please update your store from change my store",
                        Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                    this@RetailerActivity,
                    "Please update your store from change my store",
                    Toast.LENGTH_SHORT
            ).show()
        }
    }
    override fun bindViews(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // Removing the same observer instance first keeps it from being registered twice if
        // bindViews runs again against the same view model.
        mViewModel.retailerResponse.removeObserver(mnotificationObserver)
        mViewModel.retailerResponse.observe(this,mnotificationObserver)

        tv_title.text = "Store"
        // Without a connection no request is made, so the list stays empty and only the error
        // toast appears.
        if (hasConnection(this)) {
            mViewModel.getRetailerDtls(
                    ProfileManager.getUserId(this).toString()
            )
        }else
        Toast.makeText(
            this,
            R.string.err_internet_connection,
            Toast.LENGTH_SHORT
        ).show()

        back.setOnClickListener { onBackPressed() }
        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no rows; rows appear only after the observer calls
        // addNotification.
        rv_notification.adapter = NotificationAdapter {
        }
    }
    // This cast relies on the adapter assigned in bindViews; calling it before then would fail.
    private fun getAdapter() = rv_notification.adapter as NotificationAdapter
    private class NotificationAdapter (
        private val data: ArrayList<ResponseList> = ArrayList(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
        /**
         * Replaces all rows rather than appending, then rebinds the whole list.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_notification), itemClick)
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }
        override fun getItemCount(): Int {
            return data.size
        }
        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
                RecyclerView.ViewHolder(v) {

            /**
             * The row is adapted from the notification layout: the product image, title and date
             * are hidden, and the amount view is centred to show the address, a blank line and the
             * phone number.
             */
            fun bindHistory(offers: ResponseList) {
                itemView.productImage.gone()
                itemView.title.text = offers.retailerName
                itemView.title.gone()
                itemView.amount.show()
                itemView.dt.gone()
                itemView.Image.show()
                itemView.amount.textSize = 17F
                itemView.amount.gravity =  Gravity.CENTER
                itemView.amount.text = offers.address + "\n" + "\n"+"Phone no:" + offers.phoneno
                itemView.Image.setOnClickListener {
                    // Opens the store location in Google Maps
                    val geoUri = "http://maps.google.com/maps?q=loc:" + offers?.latitude.toString() + "," + offers?.longitude.toString() + " (" + "&sensor=false" + ")"
                    val mapIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                    // Setting the class name makes this an explicit intent for that one maps
                    // activity, so no chooser is shown.
                    mapIntent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                    itemView.getCtx().startActivity(mapIntent)
                }
            }
        }
    }
}
