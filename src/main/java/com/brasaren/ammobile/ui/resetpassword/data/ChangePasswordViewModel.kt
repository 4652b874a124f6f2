/*
 * Sends a password change through ResetPasswordAPI and publishes the outcome on
 * changePasswordResponse. isProcessing is set to true before the call and back to false on both
 * success and error.
 */
package com.brasaren.ammobile.ui.resetpassword.data

import androidx.lifecycle.MutableLiveData
import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.resetpassword.data.model.ChangePasswordRequest
import com.brasaren.ammobile.ui.resetpassword.data.model.ChangePasswordResponse

class ChangePasswordViewModel : BaseViewModel() {
    private val registerService = ResetPasswordAPI.getInstance()
    private val scheduler = SchedulerProvider()

    val changePasswordResponse =  MutableLiveData<ChangePasswordResponse>()

    /**
     * On success the parsed response is posted. On any error null is posted, which the activity's
     * observer treats as a failure. The subscription is added to compositeDisposal.
     */
    fun changePassword(userid:String,request: ChangePasswordRequest){
        isProcessing(true)
        registerService.changePassword(userid,request)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    isProcessing(false)
                    changePasswordResponse.value = it
                },


                {
                    isProcessing(false)
                    changePasswordResponse.value = null
                }
            ).addTo(compositeDisposal)
    }

}
