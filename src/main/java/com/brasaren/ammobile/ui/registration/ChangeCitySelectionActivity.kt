/*
 * Loads cities through RegisterViewModel, shows them in a three-column grid and opens a store
 * screen for the city the user taps. bindViews registers an observer on the view model's city
 * LiveData, starts the fetch when a connection exists and installs the adapter that the observer
 * later fills. A tapped row writes its city into etCity and then calls openStore, which a subclass
 * may override. A separate location path requests fused location updates whose callback
 * reverse-geocodes each fix and writes the city into etCity. onDestroy removes that callback if a
 * client was ever created.
 */
package com.brasaren.ammobile.ui.registration

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.registration.data.RegisterViewModel
import com.brasaren.ammobile.ui.registration.data.model.Location.GetLocationResponse
import com.brasaren.ammobile.ui.registration.data.model.Location.ResponseList
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

import java.util.Locale

import kotlinx.android.synthetic.main.activity_city.*
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

/**
 * Declared open so that a subclass can replace openStore while reusing the grid, the observer and
 * the location code.
 */
open class ChangeCitySelectionActivity : BaseViewModelActivity<RegisterViewModel>() {

    /**
     * Request code passed to startResolutionForResult, so the settings dialog's result comes back
     * tagged with it.
     */
    private val REQUEST_CHECK_SETTINGS = 1
    /**
     * Built lazily on first use and shared by openAddress and the settings success branch. Zero
     * interval and zero fastest interval mean updates are not throttled.
     */
    private val mLocationRequest by lazy {
        val locationRequest = LocationRequest.create()
            .apply {
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                interval = 0
                fastestInterval = 0
            }

        locationRequest


    }
    /**
     * These start at 0.0 but become null when a result carries no locations, because the callback
     * assigns them through safe calls.
     */
    private var latitude: Double? = 0.0
    private var longnitude: Double? = 0.0

    var flag: Int = 0
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(p0: LocationResult?) {
            super.onLocationResult(p0)
            latitude = p0?.locations?.first()?.latitude
            longnitude = p0?.locations?.first()?.longitude
            val geocoder: Geocoder = Geocoder(this@ChangeCitySelectionActivity, Locale.getDefault())


            // Everything from geocoding to setting the text sits in this try. A null coordinate
            // hitting !!, an empty address list or a geocoder failure is swallowed, and etCity
            // keeps its old text.
            try {

                val addresses: List<Address> =
                        geocoder.getFromLocation(latitude!!, longnitude!!, 1)

                val address: String = addresses[0].getAddressLine(0)
                val city: String
                // The city is the first address's locality when it has one. Otherwise the second
                // address is read. If there is no second address, the exception goes to the catch
                // below and the update is dropped.
                city = when {
                    addresses[0].locality != null -> addresses[0].locality
                    addresses[0].locality != null && addresses[1].locality != null -> ""
                    else -> addresses[1].locality
                }

                Toast.makeText(this@ChangeCitySelectionActivity, city, Toast.LENGTH_SHORT).show()
                etCity.text = city


            } catch (e: Exception) {

            }
        }
    }

    /**
     * The view model is fetched before the observer is attached. Removing the observer first
     * leaves a single registration if bindViews runs again.
     */
    override fun bindViews(savedInstanceState: Bundle?) {

        mViewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        mViewModel.getCityResponse.removeObserver(mCityListObserver)
        mViewModel.getCityResponse.observe(this@ChangeCitySelectionActivity, mCityListObserver)

        // Forwards the six sign-up extras from this screen's intent unchanged. Any extra that is
        // absent is passed on as null.
        others.setOnClickListener {
            startActivity<RetailerStoreActivity>(
                "Phone" to intent.getStringExtra("Phone"),
                "email" to intent.getStringExtra("email"),
                "password" to intent.getStringExtra("password"),
                "name" to intent.getStringExtra("name"),
                "referral" to intent.getStringExtra("referral"),
                "registration_type" to intent.getStringExtra("registration_type")
            )
        }

        // When there is no connection, no fetch happens and the grid stays empty until the screen
        // is opened again.
        if (hasConnection(this)) {
            mViewModel.getCity()
        } else {
            Toast.makeText(this, com.brasaren.ammobile.R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = GridLayoutManager(this, 3)
        // The adapter reaches back to etCity and the view model so that a tapped row can write its
        // city into the field. The click lambda passed here opens the city's stores.
        rv_notification.adapter = NotificationAdapter(etCity, mViewModel) {
            openStore(it)
        }
    }

    /**
     * A tapped city opens its stores. The sign-up and showroom forms of this screen open their own
     * store screens.
     */
    open fun openStore(offers: ResponseList) {
        // The store id is sent as a string, so the receiving screen must read a String extra for
        // LocationId.
        startActivity<ChangeRetailerStoreActivity>("LocationId" to offers.retailer_store_id.toString(),
            "city" to offers.city)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The client is only created when location is requested. The check avoids touching an
        // uninitialized lateinit, and removal stops the unthrottled updates from reaching a
        // destroyed screen.
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        super.onDestroy()
    }

    /**
     * Only a "success" status fills the grid. Any other status, or a null response, leaves the
     * current rows in place.
     */
    private val mCityListObserver = Observer<GetLocationResponse> { response ->
        when (response?.attributes?.status) {
            "success" -> {
                val responseList = ArrayList<ResponseList>()
                responseList.clear()
                for (response in response.responseList) {
                    // Keeps rows whose is_retailer_store is null or non-zero. For example, values
                    // null, 1 and 0 keep the first two rows.
                    if (response?.is_retailer_store == null || response.is_retailer_store != 0) {
                        responseList.add(response)
                    }
                }
                // Replaces the adapter's whole list. The adapter getter casts
                // rv_notification.adapter, so this depends on bindViews having installed
                // NotificationAdapter.
                adapter.addNotification(responseList)
            }
        }
    }

    /**
     * When location mode is off, this returns without prompting or giving any feedback.
     */
    fun openAddress() {

        if (isLocationEnabled(this)) {
            try {
                // The balanced-power request has zero intervals, so it asks for fixes as fast as
                // they come, each running the geocoder and a toast again, until the screen is
                // destroyed. A missing location permission surfaces as SecurityException, which
                // becomes a toast.
                if (!::fusedLocationClient.isInitialized) fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                fusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null)
            } catch (error: SecurityException) {
                Toast.makeText(this, "Permission not available", Toast.LENGTH_SHORT).show()
            }

        }

    }


    /**
     * Asks the Settings API whether high-accuracy location can be used. On SUCCESS it starts the
     * same balanced updates as openAddress. On RESOLUTION_REQUIRED it shows the system dialog. On
     * SETTINGS_CHANGE_UNAVAILABLE it only logs. The high-accuracy request here is used only for
     * the check.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("MissingPermission")
    private fun displayLocationSettingsRequest(context: Context) {
        val googleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API).build()
        googleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 0
        locationRequest.fastestInterval = 0
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // setAlwaysShow makes the resolution dialog offer to turn location on directly.
        builder.setAlwaysShow(true)

        val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
        result.setResultCallback { result ->
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {

                    Log.i("", "All location settings are satisfied.")

                    try {
                        if (!::fusedLocationClient.isInitialized) fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                        fusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null)
                    } catch (error: SecurityException) {
                        Toast.makeText(this, "Permission not available", Toast.LENGTH_SHORT).show()
                    }
                }

                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {

                    Log.i("", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ")

                    try {
                        status.startResolutionForResult(this@ChangeCitySelectionActivity, REQUEST_CHECK_SETTINGS)
                    } catch (e: IntentSender.SendIntentException) {
                        android.util.Log.i("", "PendingIntent unable to execute request.")
                    }
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.")
            }// All location settings are satisfied. The client can initialize location requests here.
            // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
        }
    }

    /**
     * After the framework's own handling, the request code and grant results are passed to the
     * two-argument overload.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * On API 19 and later, any location mode other than off counts as enabled, and a missing
     * setting counts as disabled. Older versions treat a non-empty allowed-providers string as
     * enabled.
     */
    fun isLocationEnabled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //Get the location mode from the system settings
            try {
                val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
                locationMode != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                false
            }

        } else {
            val locationProviders = Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)

            !TextUtils.isEmpty(locationProviders)

        }

    }


    /**
     * Owns the list that it shows. The city field and the view model are handed to every bind, so
     * a row can write into the screen's field.
     */
    private class NotificationAdapter(
        var etCity: TextView,
        var mViewModel: RegisterViewModel,
        private val data: ArrayList<ResponseList> = ArrayList(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Clears before adding, so each call replaces the list instead of appending, and then
         * redraws every row.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.item_city), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position],etCity,mViewModel)
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) : RecyclerView.ViewHolder(v) {

            fun bindHistory(
                offers: ResponseList,
                etCity: TextView,
                mViewModel: RegisterViewModel
            ) = with(itemView) {
                Glide.with(getCtx(this))
                    .load(offers.image)

                    .into(find<ImageView>(R.id.cityImage))
                find<TextView>(R.id.txtName).text = offers.city

                // Repeats the observer's filter. A row that fails it is hidden and gets no click
                // listener in this bind.
                if (offers.is_retailer_store == null || offers.is_retailer_store != 0) {
                    show()

                    // The city text is set before itemClick runs, so etCity already shows the
                    // choice when openStore starts the next screen.
                    setOnClickListener {

                        etCity.text = offers.city
                        itemClick(offers)

                    }
                } else {
                    gone()
                }

            }
        }
    }


    /**
     * Recomputed and cast on every access, so it always refers to whatever adapter the
     * RecyclerView currently holds.
     */
    private val adapter: NotificationAdapter
        get() = rv_notification.adapter as NotificationAdapter


    /**
     * Shows the progress view while loading and removes it from the layout when loading ends.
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

    override fun getLayout(): Int = R.layout.activity_city

    override fun getMenu(): Int = 0


}
