/*
 * Runs a search through SearchAPI and publishes the outcome in searchResponse. search sets the
 * processing flag, subscribes through the scheduler helper, clears the flag on either outcome, and
 * adds the subscription to compositeDisposal from BaseViewModel.
 */
package com.brasaren.ammobile.ui.search

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID

class SearchViewModel : BaseViewModel() {

    private val registerService = SearchAPI.instance
    private val scheduler = SchedulerProvider()

    val searchResponse = MutableLiveData<SearchResponse?>()

    fun search(search: String, userid: String, lang: String, pageNo: String) {
        isProcessing(true)
        registerService.searchItems(search, userid, ORGANIZATION_ID, lang, pageNo).performOnBackOutOnMain(scheduler)
            .subscribe( /* onNext = */
                { response ->
                    isProcessing(false)
                    searchResponse.value = response
                }, /* onError = */
                { _ ->
                    isProcessing(false)
                    // Null stands for any failure, so observers must read null as an error rather
                    // than as an empty result; the error itself is dropped.
                    searchResponse.value = null
                }).addTo(compositeDisposal)
    }
}
