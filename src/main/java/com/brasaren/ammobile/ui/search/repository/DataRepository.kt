/*
 * Fetches search results through ApiService and reports them in searchResultsLiveData as
 * GenericDataModel values. Each call posts a loading model first, then one built from the HTTP
 * response.
 */
package com.brasaren.ammobile.ui.search.repository

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.ui.search.GenericDataModel
import com.brasaren.ammobile.ui.search.SearchResponse
import com.brasaren.ammobile.ui.search.networking.ApiProvider
import com.brasaren.ammobile.ui.search.networking.ApiService

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import retrofit2.Response

object DataRepository {

    var apiService: ApiService? = ApiProvider.createService(ApiService::class.java)
    var searchResultsLiveData = MutableLiveData<GenericDataModel<SearchResponse?>>()

    suspend fun getSearchResults(
        searchQuery: String?,
        userid: String?,
        lang: String?,
        pageNo: String?
    ) {
        // The loading model carries an empty SearchResponse with null success and message, so
        // observers should check isLoading before reading data.
        searchResultsLiveData.postValue(GenericDataModel(null, SearchResponse(), null,true))
        val apiCall: Response<SearchResponse?>? =
            apiService?.getResult(searchQuery, userid, ORGANIZATION_ID, lang, pageNo)
        // If apiService is null, every field except isLoading is null; a non-2xx reply gives
        // isSuccessful false, a null body and the HTTP status message.
        val model = GenericDataModel(
            apiCall?.isSuccessful,
            apiCall?.body(),
            apiCall?.message(),
            false
        )
        // postValue can be called off the main thread, but two quick posts may reach observers as
        // only the later one.
        searchResultsLiveData.postValue(model)
    }
}
