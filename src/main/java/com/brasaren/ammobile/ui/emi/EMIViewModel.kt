/*
 * Holds the EMI-related network calls and exposes each result as LiveData for the screens to
 * observe. Every fetch method follows the same path: it sets processing on, runs the EMIAPI
 * request through performOnBackOutOnMain with the shared scheduler, then sets processing off. It
 * then posts either the response, or null on error. Each subscription is added to
 * compositeDisposal from BaseViewModel, so its lifetime is tied to that container.
 */
package com.brasaren.ammobile.ui.emi

import androidx.lifecycle.MutableLiveData
import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.emi.data.GetEMIList
import com.brasaren.ammobile.ui.emi.data.emibank.GetplanListByEmiBankSpecific
import com.brasaren.ammobile.ui.emi.data.finance.brand.GetFinanceBrand
import com.brasaren.ammobile.ui.emi.data.finance.brand.SendPushreq
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import okhttp3.ResponseBody

class EMIViewModel : BaseViewModel() {
    private val registerService = EMIAPI.getInstance()
    private val scheduler = SchedulerProvider()

    /**
     * Receives null instead of a value when the request fails, so observers must treat null as an
     * error; the same holds for every LiveData in this class.
     */
    val financebrandResponse = MutableLiveData<GetFinanceBrand>()
    fun getFinanceBrand(organizationId: Int, emi_bank_id: Int) {
        isProcessing(true)
        registerService.getFinanceBrand(organizationId, emi_bank_id)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                financebrandResponse.value = it
            }, {
                // isProcessing(false) runs on both the success and the error path, so the loading
                // indicator is cleared even when the call fails.
                isProcessing(false)
                financebrandResponse.value = null
            }).addTo(compositeDisposal)
    }


    /**
     * Holds the raw response body, left unparsed for the observer.
     */
    val sendpushResponse = MutableLiveData<ResponseBody>()
    fun sendPushAfterChoosingBrand(req: SendPushreq) {
        isProcessing(true)
        registerService.sendPushAfterChoosingBrand(req)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                sendpushResponse.value = it
            }, {
                isProcessing(false)
                sendpushResponse.value = null
            }).addTo(compositeDisposal)
    }


    val emiResponse = MutableLiveData<GetEMIList>()
    fun getEMI(organizationId: String) {
        isProcessing(true)
        registerService.getEMI(ORGANIZATION_ID)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                emiResponse.value = it
            }, {
                isProcessing(false)
                emiResponse.value = null
            }).addTo(compositeDisposal)
    }

    val emiplanResponse = MutableLiveData<GetplanListByEmiBankSpecific>()
    fun getplanListByEmiBankSpecific(emiBankId: Int) {
        isProcessing(true)
        // The bank id comes from the caller, while the organization id is always the
        // ORGANIZATION_ID constant.
        registerService.getplanListByEmiBankSpecific(emiBankId, ORGANIZATION_ID)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                emiplanResponse.value = it
            }, {
                isProcessing(false)
                emiplanResponse.value = null
            }).addTo(compositeDisposal)
    }


}
