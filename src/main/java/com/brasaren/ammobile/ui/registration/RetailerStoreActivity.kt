/*
 * Lets the user pick a retail store during registration, then finishes the registration and opens
 * the home screen. When the activity starts it asks the view model for the stores at the location
 * ID it was given and shows them in a list. Tapping a row builds a registration request from the
 * intent's form extras and that row's address, and sends it through the same view model. Two
 * observers on the view model's live data fill the list and, on a successful registration, save
 * the profile to preferences before moving on.
 */
package com.brasaren.ammobile.ui.registration

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.registration.data.GetLocationList
import com.brasaren.ammobile.ui.registration.data.RegisterViewModel
import com.brasaren.ammobile.ui.registration.data.ResponseList
import com.brasaren.ammobile.ui.registration.data.model.RegistrationRequest
import com.brasaren.ammobile.ui.registration.data.model.registration.RegistrationResponse
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_notification.view.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class RetailerStoreActivity : BaseViewModelActivity<RegisterViewModel>() {

    /**
     * Fills the list only when the reply's status is the string "success"; any other status or a
     * null reply leaves the rows as they are. A success reply whose responseList is null throws at
     * the !! below.
     */
    private val mnotificationObserver: Observer<GetLocationList> = object : Observer<GetLocationList> {
        override fun onChanged(list: GetLocationList?) {
            if (list?.attributes?.status == "success") {
                getAdapter().addNotification(list?.responseList!!)
            }
        }
    }
    /**
     * Runs after doRegister finishes. On success it writes each profile field to the
     * "preference::profile" store and then leaves the registration flow; a null response or any
     * non-success status does nothing.
     */
    private val registerObserver: Observer<RegistrationResponse> = object : Observer<RegistrationResponse> {
        override fun onChanged(response: RegistrationResponse?) {
            when (response?.attributes?.status == "success") {
                true -> {

                    putPrefs(
                        this@RetailerStoreActivity,
                        "preference::profile",
                        "prefKeyEmail",
                        response?.responseList?.email
                    )
                    putPrefs(
                        this@RetailerStoreActivity,
                        "preference::profile",
                        "prefKeyFirstName",
                        response?.responseList?.firstName
                    )
                    putPrefs(
                        this@RetailerStoreActivity,
                        "preference::profile",
                        "prefKeyUserId",
                        response?.responseList?.userId
                    )

                    putPrefs(
                        this@RetailerStoreActivity,
                        "preference::profile",
                        "prefKeyRefferal",
                        response?.responseList?.referral_code
                    )
                    putPrefs(
                        this@RetailerStoreActivity,
                        "preference::profile",
                        "prefKeyPrimaryContactNumber",
                        response?.responseList?.phoneno.toString()
                    )
                    putPrefs(
                        this@RetailerStoreActivity,
                        "preference::profile",
                        "prefKeyType",
                        intent.getStringExtra("registration_type")
                    )
                    putPrefs(
                        this@RetailerStoreActivity,
                        "preference::profile",
                        "prefKeyRetailerName",
                        response?.responseList?.retailer_name
                    )

                    // The retailer phone is always stored with the +91 prefix
                    if (response?.responseList?.retailer_phoneno?.contains("+91") != false) {
                        putPrefs(
                            this@RetailerStoreActivity,
                            "preference::profile",
                            "prefKeyRetailerPhone",
                            response?.responseList?.retailer_phoneno
                        )
                    } else {
                        putPrefs(
                            this@RetailerStoreActivity,
                            "preference::profile",
                            "prefKeyRetailerPhone",
                            "+91" + response?.responseList?.retailer_phoneno
                        )

                    }

                    putPrefs(
                        this@RetailerStoreActivity,
                        "preference::profile",
                        "prefKeyRetailerStoreStoreId",
                        response?.responseList?.retailer_store_store_id
                    )

                    // The two serial-number values are only written for this one store id, and
                    // each is only written when it is not null.
                    if (response?.responseList?.retailer_store_store_id==26) {
                        response?.responseList?.serial_no_settings_value?.let {
                            putPrefs(
                                this@RetailerStoreActivity, "preference::profile",
                                "prefserial_no_settings_value", response?.responseList?.serial_no_settings_value
                            )
                        }
                        response?.responseList?.serial_no?.let {
                            putPrefs(
                                this@RetailerStoreActivity,
                                "preference::profile",
                                "prefserial_no",
                                response?.responseList?.serial_no!!
                            )
                        }
                    }
                    startActivity<HomeActivity>()
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // Back from the home screen does not go back into registration.
                    finishAffinity()
                }
                false -> {}
            }

        }
    }
    /**
     * Both observers are removed before they are added so that if this runs again on the same
     * instance, each live-data update reaches its observer only once. Every required intent extra
     * is read with !!, so a missing extra throws here.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        mViewModel.retailLocationResponse.removeObserver(mnotificationObserver)
        mViewModel.retailLocationResponse.observe(this, mnotificationObserver)
        mViewModel.registerResponse.removeObserver(registerObserver)
        mViewModel.registerResponse.observe(this, registerObserver)
        tv_title.text = "Choose your nearest store"

        if (hasConnection(this)) {
            // LocationId arrives as a string and is parsed to an int, so a value that is not a
            // number throws NumberFormatException. Without a connection no request is made and the
            // list stays empty.
            mViewModel.getStoreList(Integer.parseInt(intent.getStringExtra("LocationId")!!))
        } else {
            toast(R.string.err_internet_connection)
        }
        calltoSupport.gone()
        enquery.gone()
        back.setOnClickListener { onBackPressed() }
        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        rv_notification.adapter =
            NotificationAdapter(
                intent.getStringExtra("email")!!,
                intent.getStringExtra("password")!!,
                intent.getStringExtra("name")!!,
                intent.getStringExtra("referral")!!,
                intent.getStringExtra("Phone")!!,
                intent.getStringExtra("registration_type")!!,
                mViewModel,
                intent.getStringExtra("city")!!
            )
        {

        }
    }

    override fun getLayout() = R.layout.fragment_notification

    override fun getMenu() = 0

    /**
     * Casts the adapter set in bindViews, so it only works after bindViews has set the adapter.
     */
    private fun getAdapter() = rv_notification.adapter as NotificationAdapter

    /**
     * Called with the view model's loading state to show or hide the progress view.
     */
    override fun isProcessing(isLoading: Boolean) {
        when (isLoading) {
            true -> progress.show()
            else -> progress.gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        toast(messageResId)
    }

    /**
     * Holds the registration form values from the intent and hands the same values to every row,
     * so any row can submit a full request. The rows come from data, which starts empty until
     * addNotification fills it.
     */
    private class NotificationAdapter(
        var email: String,
        var password:String,
        var names:String,
        var referrals:String,
        var phone:String,
        var registrationtype:String,
        var mViewModel: RegisterViewModel,
        var city:String,
        private val data: ArrayList<ResponseList> = arrayListOf(),
        private val itemClick: (com.brasaren.ammobile.ui.registration.data.model.Retailer.ResponseList) -> Unit) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Replaces the whole list rather than appending, so a repeated store reply does not
         * duplicate rows.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Each row uses the item_notification layout, and itemClick is passed on to the
            // holder.
            return ViewHolder(parent.inflate(R.layout.item_notification), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Passes the form values and this row's store to the holder, which rebinds text and
            // the click handler on every bind.
            holder.bindHistory(email,password,names,referrals,phone,registrationtype,city,data[position],mViewModel)
        }

        /**
         * The row count is the size of data, so the list is empty until addNotification runs.
         */
        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (com.brasaren.ammobile.ui.registration.data.model.Retailer.ResponseList) -> Unit) : RecyclerView.ViewHolder(v) {

            /**
             * Shows the store's address as the title and its phone as the subtitle, and sets a
             * click listener that registers the user at this store.
             */
            fun bindHistory(
                email: String,
                password: String,
                names: String,
                referrals: String,
                phone: String,
                registrationtype: String,
                city: String,
                offers: ResponseList,
                mViewModel: RegisterViewModel
            ) {
                // The shared row layout has an image that this screen hides.
                itemView.productImage.gone()
                itemView.title.text = offers.address
                // A null phone number shows as "Phone no: null" because toString is called on the
                // nullable value.
                itemView.dt.text = "Phone no: " + offers.phoneno.toString()


                itemView.setOnClickListener() {
                    // The connection is checked again at tap time; without one a toast is shown
                    // and no request is sent.
                    if (hasConnection(itemView.getCtx())) {

                        val registrationRequest = RegistrationRequest()
                        registrationRequest?.city = city
                        // Fields this flow does not collect are sent as empty strings or zero.
                        registrationRequest?.addressLine1 = ""
                        registrationRequest?.county = ""
                        registrationRequest?.emergencyContact = 0
                        registrationRequest?.email = email
                        registrationRequest?.password = password
                        registrationRequest?.addressLine2 = ""
                        registrationRequest?.phoneno = phone
                        registrationRequest?.pincode = 0
                        registrationRequest?.state = ""
                        registrationRequest?.firstName = names
                        registrationRequest?.lastName = ""
                        // The store is identified to the server by its address text from the
                        // tapped row.
                        registrationRequest?.retailer_store = offers.address
                        registrationRequest?.referal_code = referrals
                        registrationRequest?.registration_type = registrationtype
                        registrationRequest?.organisation_id = ORGANIZATION_ID
                        // The reply comes back through registerResponse to registerObserver in the
                        // activity, which saves the profile and opens the home screen.
                        mViewModel.doRegister(registrationRequest)

                    } else {
                        itemView.getCtx().toast(R.string.err_internet_connection)
                    }
                }
            }
        }
    }


}
