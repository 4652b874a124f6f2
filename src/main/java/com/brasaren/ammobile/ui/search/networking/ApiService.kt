/*
 * Declares the same search endpoint as SearchAPI, but as a suspend function for coroutine callers;
 * DataRepository obtains it through ApiProvider.
 */
package com.brasaren.ammobile.ui.search.networking

import com.brasaren.ammobile.ui.search.SearchResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API endpoints
 */
interface ApiService {

    /**
     * Returning Response means a non-2xx reply comes back with isSuccessful false and a null body
     * instead of being thrown.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/SearchWithLanguageAndPaginationFromProductOrganisationMapping/{search}/{userId}/{organizationId}/{language}/{pageNo}")
    suspend fun getResult(
        @Path("search") search: String?,
        @Path("userId") userId: String?,
        @Path("organizationId") organizationId: Int,
        @Path("language") language: String?,
        @Path("pageNo") pageNo: String?
    ): Response<SearchResponse?>?

    companion object {
        val BASE_URL = "https://api.example/flaskapp/"
    }
}
