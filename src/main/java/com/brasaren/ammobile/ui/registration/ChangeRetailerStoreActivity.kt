/*
 * Shows the retailer stores for one location and lets the user choose one as their store.
 * bindViews attaches observers for two view model results, asks for the store list of the
 * "LocationId" intent extra and puts a NotificationAdapter on the RecyclerView. A successful list
 * response fills the adapter. Tapping a row sends an update-store request with the "city" extra
 * and that row's address. A successful update saves the retailer phone and store id under
 * "preference::profile", then opens HomeActivity and closes the task's other activities.
 */
package com.brasaren.ammobile.ui.registration

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.registration.data.GetLocationList
import com.brasaren.ammobile.ui.registration.data.RegisterViewModel
import com.brasaren.ammobile.ui.registration.data.ResponseList
import com.brasaren.ammobile.ui.registration.data.UpdateStoreRequest
import com.brasaren.ammobile.ui.registration.data.model.registration.RegistrationResponse
import com.brasaren.ammobile.ui.registration.data.model.updatestore.UpdateStoreResponse
import com.brasaren.ammobile.utils.ProfileManager

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ChangeRetailerStoreActivity : BaseViewModelActivity<RegisterViewModel>() {
    override fun getLayout(): Int {
        return R.layout.fragment_notification
    }

    override fun bindViews(savedInstanceState: Bundle?) {

        // The view model comes from ViewModelProviders scoped to this activity, so list and update
        // results are read from the same instance the rows call into.
        mViewModel =
            ViewModelProviders.of(this).get(RegisterViewModel::class.java)

        // Observe data
        mViewModel.retailLocationResponse.removeObserver(mnotificationObserver)
        // Each observer is removed before it is observed, so if bindViews runs again each observer
        // stays registered once.
        mViewModel.retailLocationResponse.observe(this, mnotificationObserver)

        mViewModel.updateStorerepo.removeObserver(mUpdateStoreObserver)
        mViewModel.updateStorerepo.observe(this, mUpdateStoreObserver)

        findViewById<TextView>(R.id.tv_title).text = "Choose your nearest store"

        // The "LocationId" extra must be present and numeric: a missing extra throws from the
        // non-null assertion, and text such as "abc" throws from toInt. With no connection only a
        // toast is shown and the list stays empty.
        if (hasConnection(this)) {
            mViewModel.getStoreList(intent.getStringExtra("LocationId")!!.toInt())
        } else {
            toast(R.string.err_internet_connection)
        }


        findViewById<ImageView>(R.id.calltoSupport).gone()
        findViewById<ImageView>(R.id.enquery).gone()
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }

        findViewById<RecyclerView>(R.id.rv_notification).run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ChangeRetailerStoreActivity)
            // The "city" extra is required here as well. It is read once and sent with every row's
            // update request.
            adapter = NotificationAdapter(mViewModel,intent.getStringExtra("city")!!,itemClick = {

            })
        }

    }

    private fun getAdapter() :NotificationAdapter = findViewById<RecyclerView>(R.id.rv_notification).adapter as NotificationAdapter
    override fun getMenu(): Int {
        return 0
    }




    /**
     * The base class calls this to show the progress layout while a request runs and hide it
     * afterwards.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            findViewById<LinearLayout>(R.id.progress).show()
        } else {
            findViewById<LinearLayout>(R.id.progress).gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        toast(messageResId)
    }

    /**
     * On a "success" status, copies the registration's profile fields and the "registration_type"
     * extra into "preference::profile", then opens HomeActivity and finishes the task. Any other
     * status does nothing.
     */
    private val registerObserver = Observer<RegistrationResponse> {
        if (it?.attributes?.status == "success") {

            putPrefs("preference::profile", "prefKeyEmail", it?.responseList?.email)
            putPrefs("preference::profile", "prefKeyFirstName", it?.responseList?.firstName)
            putPrefs("preference::profile", "prefKeyUserId", it?.responseList?.userId)
            putPrefs("preference::profile", "prefKeyRefferal", it?.responseList?.referral_code)
            putPrefs("preference::profile", "prefKeyPrimaryContactNumber","${it?.responseList?.phoneno}")
            putPrefs("preference::profile", "prefKeyType",intent.getStringExtra("registration_type"))
            putPrefs("preference::profile", "prefKeyRetailerName", it?.responseList?.retailer_name)
            putPrefs("preference::profile", "prefKeyRetailerPhone", it?.responseList?.retailer_phoneno)

            startActivity<HomeActivity>()
            finishAffinity()
        }
    }


    /**
     * Keeps its own list of stores. Rows read the city and view model from here when they are
     * bound.
     */
    private class NotificationAdapter(
        var mViewModel: RegisterViewModel,
        var city: String,
        private val data: ArrayList<ResponseList> = ArrayList(),
        private val itemClick: (com.brasaren.ammobile.ui.registration.data.model.Retailer.ResponseList) -> Unit
    ) : androidx.recyclerview.widget.RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Replaces the whole list rather than appending, then redraws every row.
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
            holder.bindHistory(city,data.get(position),mViewModel)
        }

        override fun getItemCount() = data.size

        class ViewHolder(
            v: View,
            private val itemClick: (com.brasaren.ammobile.ui.registration.data.model.Retailer.ResponseList) -> Unit
        ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
            /**
             * Hides the product image and shows the store address and phone in the title and date
             * views.
             */
            fun bindHistory(city:String,offers: ResponseList, mViewModel: RegisterViewModel) {
                with(offers) {
                    itemView.findViewById<ImageView>(R.id.productImage).gone()
                    itemView.findViewById<TextView>(R.id.title).text = address
                    itemView.findViewById<TextView>(R.id.dt).text = "Phone no: " + phoneno.toString()

                    // A new listener is set on every bind, so a recycled row always sends the
                    // address of the item it now shows.
                    itemView.setOnClickListener {
                        val requestModel = UpdateStoreRequest()
                        requestModel.setCity(city)
                        requestModel.setRetailerStore(address)

                        if (hasConnection(itemView.ctx)) {
                            // The user id is read from ProfileManager at tap time. The result
                            // arrives later through mUpdateStoreObserver.
                            mViewModel.updateStore(requestModel, ProfileManager.getUserId(itemView.ctx))
                        } else {
                            itemView.ctx.toast(R.string.err_internet_connection)
                        }
                    }

                }
            }
        }

    }

    /**
     * Only a "success" status is handled. Null values and other statuses are ignored, and a
     * successful response with a null responseList throws at the non-null assertion.
     */
    private val mnotificationObserver = Observer<GetLocationList> { it ->
        it?.let { it ->
            when (it.attributes?.status) {
                "success" -> {
                    getAdapter().addNotification(it.responseList!!)
                }
            }
        } }

    private val mUpdateStoreObserver = Observer<UpdateStoreResponse> {
        it?.let {

            when (it.attributes?.status) {
                "success" -> {
                    // Phone numbers are saved with a "+91" prefix. A value already containing
                    // "+91" anywhere is stored as returned; otherwise "+91" is prepended, so
                    // "9876543210" becomes "+919876543210". A null retailerPhoneno is stored as
                    // it is. A null responseList throws here, before any preference is written.
                    if (it.responseList!!.retailerPhoneno?.contains("+91") != false){
                        putPrefs("preference::profile",
                            "prefKeyRetailerPhone", it.responseList!!.retailerPhoneno)
                    }else{
                        putPrefs("preference::profile",
                            "prefKeyRetailerPhone", "+91${it.responseList!!.retailerPhoneno}")
                    }
                    putPrefs("preference::profile",
                        "prefKeyRetailerStoreStoreId", it.responseList?.retailer_store_store_id)

                    toast("Store Updated")
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // Back from HomeActivity does not return to store selection.
                    startActivity<HomeActivity>()
                    finishAffinity()
                }


            }
        }
    }
}
