/*
 * Declares a Retrofit request that returns a product's GetColorList, built from five path
 * segments, as a Call that the caller must execute or enqueue.
 */
package com.brasaren.ammobile.ui.product

import com.brasaren.ammobile.ui.product.data.colorlist.GetColorList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiInterface {
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getProductListWithMeta/{productId}/{userId}/{storage}/{ram}/{organizationId}")
    fun getColor(
        @Path("productId") productId: String,
        @Path("userId") userId: String,
        @Path("storage") storage: String,
        @Path("ram") ram: String,
        @Path("organizationId") organizationId: Int?
    ): Call<GetColorList>

}
