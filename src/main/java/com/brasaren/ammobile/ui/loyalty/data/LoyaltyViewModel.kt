/*
 * Loads loyalty point details and wallet transaction history from LoyaltyAPI and publishes each
 * result through its own MutableLiveData. Each call first sets the processing flag. It then runs
 * the request through performOnBackOutOnMain and clears the flag on both success and error. A
 * failed request posts null, so observers must treat null as the error signal rather than as an
 * empty result. Each subscription is added to compositeDisposal, which comes from BaseViewModel.
 */
package com.brasaren.ammobile.ui.loyalty.data

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.loyalty.data.model.GetLoyaltyPointsDtls
import com.brasaren.ammobile.ui.loyalty.data.model.transaction.GetLoyaltyTransaction
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID

class LoyaltyViewModel:BaseViewModel() {
    /**
     * Shared API instance taken from the LoyaltyAPI companion object.
     */
    private val registerService = LoyaltyAPI.instance

    private val scheduler = SchedulerProvider()
    val loyaltyDtlsResponse = MutableLiveData<GetLoyaltyPointsDtls>()
    val loyalityTransactionresponse = MutableLiveData<GetLoyaltyTransaction>()


    fun getLoyaltyDtls(userId: String) {
        this.isProcessing(true)
        registerService.getLoyaltyDtls(userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { loyaltypoints ->
                    this.isProcessing(false)
                    loyaltyDtlsResponse.value = loyaltypoints
                },
                {
                    this.isProcessing(false)
                    // A null value here tells observers that the request failed.
                    loyaltyDtlsResponse.value = null
                }
            )
            .addTo(compositeDisposal)
    }

    fun loyalityTransaction(userid:Int) {
        isProcessing(true)
        // 93 is the fixed organisation id
        registerService.loyalityTransaction(userid, ORGANIZATION_ID)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { transaction ->
                    isProcessing(false)
                    loyalityTransactionresponse.value = transaction
                },
                {
                    isProcessing(false)
                    loyalityTransactionresponse.value = null
                }
            )
            .addTo(compositeDisposal)
    }
}
