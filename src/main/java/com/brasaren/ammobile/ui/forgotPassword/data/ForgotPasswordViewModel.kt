/*
 * Sends the phone-verification request and publishes its outcome to the activity through the
 * verifyPhoneResponse LiveData. Each call switches the processing state on before the request and
 * off when a result or an error arrives. Its subscription is added to the composite from
 * getCompositeDisposal().
 */
package com.brasaren.ammobile.ui.forgotPassword.data

import androidx.lifecycle.MutableLiveData
import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.registration.data.model.VerifyPhoneRequest
import com.brasaren.ammobile.ui.registration.data.model.verifyphone.VerifyPhoneResponse
import io.reactivex.functions.Consumer

class ForgotPasswordViewModel : BaseViewModel() {

    private val registerService = ForgotPasswordAPI.getInstance()

    private val scheduler = SchedulerProvider()

    val verifyPhoneResponse = MutableLiveData<VerifyPhoneResponse>()


    fun verifyPhoneNo(request: VerifyPhoneRequest)
    {
        isProcessing(true)

        // perform in background and get back out in main thread
        val disposable = registerService.verifyPhone(request)

                .performOnBackOutOnMain(scheduler)
                .subscribe(Consumer {
                    isProcessing(false)
                    // LiveData.value may only be set on the main thread, and the observe-on-main
                    // step in performOnBackOutOnMain provides that.
                    verifyPhoneResponse.value = it
                },
                        Consumer {
                            isProcessing(false)
                            // An error posts null instead of a response, which the activity's
                            // observer treats as a failed verification.
                            verifyPhoneResponse.value = null
                        })
        disposable.addTo(getCompositeDisposal())


    }



}
