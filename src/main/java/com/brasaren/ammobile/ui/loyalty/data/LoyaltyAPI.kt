/*
 * Declares the Retrofit endpoints for a customer's loyalty points and wallet history. Each
 * endpoint returns an RxJava Observable of the parsed response, and the companion object provides
 * the shared instance that LoyaltyViewModel calls.
 */
package com.brasaren.ammobile.ui.loyalty.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.loyalty.data.model.GetLoyaltyPointsDtls
import com.brasaren.ammobile.ui.loyalty.data.model.transaction.GetLoyaltyTransaction

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface LoyaltyAPI {


    @GET("ecommerce_customer_new/EcommerceCustomerNew/getUserLoyalityPointList/{userId}")
    fun getLoyaltyDtls(@Path("userId") userId:String): Observable<GetLoyaltyPointsDtls>

    @GET("ecommerce_customer_loyality/EcommerceCustomerLoyality/walletHistoryByCustomerId/{userId}/{org_id}")
    fun loyalityTransaction(@Path("userId") userId: Int,@Path("org_id") organisation_id: Int): Observable<GetLoyaltyTransaction>

    companion object : NetworkService<LoyaltyAPI>("https://api.loyalty.example/flaskapp/", LoyaltyAPI::class.java)

}
