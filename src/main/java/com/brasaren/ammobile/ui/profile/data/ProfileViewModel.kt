/*
 * Runs the profile network calls and exposes each outcome through its own LiveData for the screen
 * to observe. Every method follows the same steps: it raises the shared processing flag and calls
 * the matching ProfileAPI endpoint through performOnBackOutOnMain. On success it stores the
 * response, on error it stores null, and it clears the flag either way. Each subscription is added
 * to the base class's compositeDisposal so that it is disposed with the view model.
 */
package com.brasaren.ammobile.ui.profile.data

import androidx.lifecycle.MutableLiveData
import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.profile.data.model.GetProfileResponse
import com.brasaren.ammobile.ui.profile.data.model.upload.GetUploadProfileResponse
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class ProfileViewModel: BaseViewModel() {
    /**
     * Obtained once per view model from the ProfileAPI companion, and shared by all four calls.
     */
    private val homeService = ProfileAPI.getInstance()
    private val scheduler = SchedulerProvider()
    /**
     * Null here means either that the request failed or that the server returned no body, and
     * observers cannot tell the two apart.
     */
    val profileResponse = MutableLiveData<GetProfileResponse?>()
    val uploadprofileResponse = MutableLiveData<GetUploadProfileResponse?>()
    val updateAddressResponse = MutableLiveData<ResponseBody?>()
    val updateProfileResponse = MutableLiveData<ResponseBody?>()

    fun getProfileDtls(userid: String) {
        // The processing flag is shared by all four methods, so if two calls overlap, the first
        // one to finish clears it while the other is still running.
        isProcessing(true)
        val connection: Disposable =
                homeService.getProfileDetails(userid)
                        .performOnBackOutOnMain(scheduler)
                        .subscribe({
                            isProcessing(false)
                            profileResponse.value = it
                        }, {
                            isProcessing(false)
                            profileResponse.value = null
                        })
        // Registering the subscription lets the base class dispose it together with the other
        // calls.
        connection.addTo(compositeDisposal)
    }

    fun uploadPhoto(userid: String,file: MultipartBody.Part) {
        isProcessing(true)
        val connection: Disposable =
            homeService.uploadProfilePhoto(userid,file)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    isProcessing(false)
                    uploadprofileResponse.value = it
                }, {
                    isProcessing(false)
                    uploadprofileResponse.value = null
                })
        connection.addTo(compositeDisposal)
    }

    fun updateAddress(userid: String,updateAddressRequest: UpdateAddressRequest) {
        isProcessing(true)
        val connection: Disposable =
            homeService.updateAddress(userid,updateAddressRequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    isProcessing(false)
                    updateAddressResponse.value = it
                }, {
                    isProcessing(false)
                    updateAddressResponse.value = null
                })
        connection.addTo(compositeDisposal)
    }

    fun updateProfileDetails(userid: String,updateAddressRequest: UpdateDetailsRequest) {
        isProcessing(true)
        val connection: Disposable =
            homeService.updateProfileDetails(userid,updateAddressRequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    isProcessing(false)
                    updateProfileResponse.value = it
                }, {
                    isProcessing(false)
                    updateProfileResponse.value = null
                })
        connection.addTo(compositeDisposal)
    }
}
