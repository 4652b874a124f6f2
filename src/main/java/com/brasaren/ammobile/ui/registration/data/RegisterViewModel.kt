/*
 * Drives the registration screens by wrapping each RegistrationAPI call in an Rx subscription and
 * publishing the outcome through its own MutableLiveData. Every method follows the same path. It
 * raises the processing flag and runs the request through performOnBackOutOnMain. Then, in either
 * callback, it clears the flag and posts the response, or null on error, so observers treat a null
 * value as a failed call. Each subscription goes into the composite disposal from BaseViewModel,
 * and the organisation-scoped calls take ORGANIZATION_ID from Meta.
 */
package com.brasaren.ammobile.ui.registration.data

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.registration.data.model.CheckOTPRequest
import com.brasaren.ammobile.ui.registration.data.model.CheckReferralCodeVerification
import com.brasaren.ammobile.ui.registration.data.model.Location.GetLocationResponse
import com.brasaren.ammobile.ui.registration.data.model.OTPRequest
import com.brasaren.ammobile.ui.registration.data.model.RegistrationRequest
import com.brasaren.ammobile.ui.registration.data.model.Retailer.GetRetailer
import com.brasaren.ammobile.ui.registration.data.model.VerifyEmailRequest
import com.brasaren.ammobile.ui.registration.data.model.VerifyPhoneRequest
import com.brasaren.ammobile.ui.registration.data.model.otpresponse.sendotp.SendOTPResponse
import com.brasaren.ammobile.ui.registration.data.model.registration.RegistrationResponse
import com.brasaren.ammobile.ui.registration.data.model.updatestore.UpdateStoreResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyemail.VerifyEmailResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyotp.CheckOTPResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyphone.VerifyPhoneResponse
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID

// 93 is the organisation id passed to the organisation-scoped endpoints
class RegisterViewModel : BaseViewModel() {
    /**
     * RegistrationAPI.getInstance() resolves to the interface's companion object, which inherits
     * getInstance from NetworkService; this one instance serves every request below.
     */
    private val registerService =
        RegistrationAPI.getInstance()
    /**
     * Each view model gets its own SchedulerProvider, handed to performOnBackOutOnMain on every
     * request.
     */
    private val scheduler = SchedulerProvider()
    /**
     * Observers of these LiveData fields receive null when the matching call fails, not an error
     * object, so a null check is the only failure signal.
     */
    val verifyEmailResponse = MutableLiveData<VerifyEmailResponse>()
    val verifyPhoneResponse = MutableLiveData<VerifyPhoneResponse>()
    val registerResponse = MutableLiveData<RegistrationResponse>()

    fun doRegister(request: RegistrationRequest) {
        // The flag is raised before subscribing and lowered in both the success and the error
        // callback, so a single finished call never leaves it set.
        isProcessing(true)
        registerService.doRegister(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                // LiveData.value may only be assigned on the main thread, so this relies on
                // performOnBackOutOnMain delivering results there.
                registerResponse.value = it
            }, {
                isProcessing(false)
                registerResponse.value = null
            }).addTo(getCompositeDisposal())
    }

    fun checkEmail(request: VerifyEmailRequest) {
        isProcessing(true)
        // The email check is scoped by organisation: ORGANIZATION_ID fills the path and the
        // request object goes in the body.
        registerService.verifyEmail(ORGANIZATION_ID, request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                verifyEmailResponse.value = it
            }, {

                isProcessing(false)
                verifyEmailResponse.value = null

            }).addTo(getCompositeDisposal())
    }


    fun checkPhone(request: VerifyPhoneRequest) {
        isProcessing(true)
        registerService.verifyPhone(ORGANIZATION_ID, request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                verifyPhoneResponse.value = it

            }, {
                isProcessing(false)
                verifyPhoneResponse.value = null
            }).addTo(getCompositeDisposal())
    }

    val sendOtpResponse = MutableLiveData<SendOTPResponse>()
    fun sendOTP(request: OTPRequest) {
        isProcessing(true)
        registerService.sendOTP(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                sendOtpResponse.value = it

            }, {
                // Only this error path prints the throwable before posting null; every other
                // method discards it.
                it?.printStackTrace()
                isProcessing(false)
                sendOtpResponse.value = null
            }).addTo(getCompositeDisposal())
    }

    val getCityResponse = MutableLiveData<GetLocationResponse>()
    fun getCity() {
        isProcessing(true)
        // Takes no arguments; the only path value is ORGANIZATION_ID.
        registerService.getCityList(ORGANIZATION_ID)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                getCityResponse.value = it
            }, {
                isProcessing(false)
                getCityResponse.value = null
            }
            ).addTo(getCompositeDisposal())
    }

    fun getRetailerStore() {
        isProcessing(true)
        registerService.getRetailerStore(ORGANIZATION_ID)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                // retailStoreResponse is declared further down, but it is initialised during
                // construction, before any method can run, so this assignment never meets an
                // uninitialised field.
                retailStoreResponse.value = it
            }, {
                isProcessing(false)
                retailStoreResponse.value = null
            }
            ).addTo(getCompositeDisposal())
    }

    val retailStoreResponse = MutableLiveData<GetRetailer>()
    val retailLocationResponse = MutableLiveData<GetLocationList>()
    /**
     * locationId and ORGANIZATION_ID fill two path segments in that order: locationId 12 requests
     * getRetailerByLocationId/12/ followed by the organisation id.
     */
    fun getStoreList(locationId: Int) {
        isProcessing(true)
        registerService.getStoreList(locationId, ORGANIZATION_ID)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                retailLocationResponse.value = it
            }, {
                isProcessing(false)
                retailLocationResponse.value = null
            }
            ).addTo(getCompositeDisposal())
    }

    /**
     * The referral check reuses the CheckOTPResponse type but posts to its own LiveData, so its
     * observers are not triggered by OTP verification results.
     */
    val verifyReferralrepo = MutableLiveData<CheckOTPResponse>()
    fun verifyReferralCode(checkReferralCodeVerification: CheckReferralCodeVerification) {
        isProcessing(true)
        registerService.checkReferralCode(checkReferralCodeVerification)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                verifyReferralrepo.value = it
            }, {
                isProcessing(false)
                verifyReferralrepo.value = null
            })
            .addTo(getCompositeDisposal())
    }

    val updateStorerepo = MutableLiveData<UpdateStoreResponse>()
    /**
     * Both userId and ORGANIZATION_ID go into the path, while updateStoreRequest is sent as the
     * request body of a PUT.
     */
    fun updateStore(updateStoreRequest: UpdateStoreRequest, userId: Int) {
        isProcessing(true)
        registerService.updateStore(updateStoreRequest, userId, ORGANIZATION_ID)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                updateStorerepo.value = it

            }, {
                isProcessing(false)
                updateStorerepo.value = null
            })
            .addTo(getCompositeDisposal())
    }

    val verifyOtprepo = MutableLiveData<CheckOTPResponse>()
    fun verifyOTP(request: CheckOTPRequest) {
        isProcessing(true)
        // Calls newverifyOTP, the checkOtpWithOrganisation endpoint, rather than the interface's
        // verifyOTP.
        registerService.newverifyOTP(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                verifyOtprepo.value = it
            }, {
                isProcessing(false)
                verifyOtprepo.value = null
            })
            .addTo(getCompositeDisposal())
    }

}
