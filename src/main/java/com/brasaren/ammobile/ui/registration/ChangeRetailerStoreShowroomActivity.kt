/*
 * Shows a list of retailer stores for a location and lets the user pick one. bindViews registers
 * observers on the RegisterViewModel LiveData, asks for the store list using the "LocationId"
 * extra when a connection exists, and attaches the adapter. mnotificationObserver then puts each
 * successful store list into that adapter. mUpdateStoreObserver saves the retailer phone to
 * "preference::profile" and opens HomeActivity. The two observers share the "preference::profile"
 * preferences with registerObserver.
 */
package com.brasaren.ammobile.ui.registration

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
import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_notification.view.*
import org.jetbrains.anko.startActivity

class ChangeRetailerStoreShowroomActivity : BaseViewModelActivity<RegisterViewModel>() {

    /**
     * On a "success" status this copies the response's profile fields into "preference::profile".
     * Since phoneno goes through toString(), a null number is stored as the text "null".
     */
    private val registerObserver = Observer<RegistrationResponse> { t ->
        val status = t?.attributes?.status
        if (status == "success") {
            putPrefs(
                "preference::profile",
                "prefKeyEmail",
                t?.responseList?.email
            )
            putPrefs(
                "preference::profile",
                "prefKeyFirstName",
                t?.responseList?.firstName
            )
            putPrefs(
                "preference::profile",
                "prefKeyUserId",
                t?.responseList?.userId
            )
            putPrefs(
                "preference::profile",
                "prefKeyRefferal",
                t?.responseList?.referral_code
            )
            putPrefs(
                "preference::profile",
                "prefKeyPrimaryContactNumber",
                t?.responseList?.phoneno.toString()
            )
            // The registration type comes from the launching intent rather than from the response.
            putPrefs(
                "preference::profile",
                "prefKeyType", intent.getStringExtra("registration_type")
            )
            putPrefs(
                "preference::profile",
                "prefKeyRetailerName",
                t?.responseList?.retailer_name
            )
            putPrefs(
                "preference::profile",
                "prefKeyRetailerPhone",
                t?.responseList?.retailer_phoneno
            )
            // Calling finishAffinity after starting HomeActivity closes this activity and those
            // below it in the task, so Back does not return to this flow.
            startActivity<HomeActivity>()
            finishAffinity()
        }
    }

    private val mnotificationObserver =
        Observer<GetLocationList> { t ->
            val status = t?.attributes?.status
            if (status == "success") {
                // The !! throws if a "success" response carries a null list. A non-null list
                // replaces everything the adapter held.
                adapter.addNotification(t?.responseList!!)
            }
        }

    override fun bindViews(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        // Removing each observer before observing again keeps the same instance from being
        // registered twice if bindViews runs more than once.
        mViewModel.retailLocationResponse.removeObserver(mnotificationObserver)
        mViewModel.retailLocationResponse.observe(this, mnotificationObserver)
        mViewModel.updateStorerepo.removeObserver(mUpdateStoreObserver)
        mViewModel.updateStorerepo.observe(this, mUpdateStoreObserver)

        tv_title.text = "Choose your nearest store"

        if (hasConnection())
            // The "LocationId" extra must be present and numeric. A missing value fails the !! and
            // a non-numeric one makes toInt() throw.
            mViewModel.getStoreList(intent.getStringExtra("LocationId")!!.toInt())
        else
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()

        // These views belong to the shared fragment_notification layout and are hidden on this
        // screen.
        calltoSupport.gone()
        enquery.gone()

        back.setOnClickListener {
            onBackPressed()
        }
        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        // The "city" extra must be non-null, and the adapter passes it to each row when it builds
        // an UpdateStoreRequest.
        rv_notification.adapter = NotificationAdapter(
            mViewModel,
            intent.getStringExtra("city")!!
        ) {

        }
    }

    /**
     * On a "success" status this stores the retailer phone, shows a toast and replaces the task
     * with HomeActivity.
     */
    private val mUpdateStoreObserver =
        Observer<UpdateStoreResponse> { t ->
            val status = t?.attributes?.status
            if (status == "success") {
                // A null retailerPhoneno, or a number already holding "+91" anywhere, is stored
                // as is; otherwise the prefix is added, so "9876543210" becomes "+919876543210".
                if (t?.responseList?.retailerPhoneno?.contains("+91") != false) {
                    putPrefs(
                        "preference::profile",
                        "prefKeyRetailerPhone",
                        (t?.responseList?.retailerPhoneno)
                    )
                } else {
                    putPrefs(
                        "preference::profile",
                        "prefKeyRetailerPhone",
                        "+91" + (t?.responseList?.retailerPhoneno)
                    )
                }
                Toast.makeText(this, "Store Updated", Toast.LENGTH_SHORT).show()
                startActivity<HomeActivity>()
                finishAffinity()
            }
        }


    /**
     * The adapter is looked up and cast on every access, so it is usable only after bindViews has
     * set rv_notification.adapter.
     */
    private val adapter: NotificationAdapter
        get() = rv_notification.adapter as NotificationAdapter

    /**
     * Lists store entries from the view model, with a row's address as its title and its number as
     * the detail line.
     */
    private class NotificationAdapter(
        var mViewModel: RegisterViewModel,
        var city: String,
        private val data: ArrayList<ResponseList> = arrayListOf(),
        private val itemClick: (com.brasaren.ammobile.ui.registration.data.model.Retailer.ResponseList) -> Unit
    ) :
        RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        fun addNotification(offerData: List<ResponseList>) {
            // The list is replaced wholesale and all rows are redrawn, so an empty list clears the
            // screen.
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_notification), itemClick)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            // Every row gets the same city and view model along with its own store entry.
            holder.bindHistory(city, data[position], mViewModel)
        }

        override fun getItemCount() = data.size

        class ViewHolder(
            v: View,
            private val itemClick: (com.brasaren.ammobile.ui.registration.data.model.Retailer.ResponseList) -> Unit
        ) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(
                city: String,
                offers: ResponseList, mViewModel: RegisterViewModel
            ) {
                // The image is hidden, the address fills the title and the phone number goes into
                // the detail line.
                itemView.productImage.gone()
                itemView.title.text = offers.address
                itemView.dt.text = "Phone no: " + offers.phoneno.toString()
                itemView.setOnClickListener {
                    // The request is built but not sent
                    val request = UpdateStoreRequest()
                    request.city = city
                    request.retailerStore = offers.address
                }


            }
        }
    }

    /**
     * Shows the progress view while loading and hides it otherwise.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()
        }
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
}
