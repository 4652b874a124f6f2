/*
 * Declares the search endpoint as an Rx call that returns an Observable of SearchResponse, with
 * all five arguments placed as path segments. The companion object passes the base URL and this
 * interface class to NetworkService, and SearchViewModel reaches the service through
 * SearchAPI.instance.
 */
package com.brasaren.ammobile.ui.search

import com.brasaren.ammobile.support.NetworkService

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface SearchAPI {

    @GET("ecommerce_customer_new/EcommerceCustomerNew/SearchWithLanguageAndPaginationFromProductOrganisationMapping/{search}/{userId}/{organizationId}/{language}/{pageNo}")
    fun searchItems(
        @Path("search") search: String?,
        @Path("userId") userId: String?,
        @Path("organizationId") organizationId: Int,
        @Path("language") language: String?,
        @Path("pageNo") pageNo: String?
    ): Observable<SearchResponse>

    companion object : NetworkService<SearchAPI>("https://api.example/flaskapp/", SearchAPI::class.java)
}
