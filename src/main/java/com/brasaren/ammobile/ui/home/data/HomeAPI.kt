/*
 * Declares the Retrofit endpoints behind the home, offer, retailer, version and ordering screens,
 * each returning an RxJava Observable of the parsed response model. Arguments marked with Path
 * replace the braced placeholder of the same name, Query arguments are appended as query
 * parameters, and Body arguments are serialized as the request body. The companion object is a
 * NetworkService built from the base URL and this interface's class, so callers reach the service
 * through HomeAPI itself.
 */
package com.brasaren.ammobile.ui.home.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.home.data.consumerapp.GetConsumerAppDetails
import com.brasaren.ammobile.ui.home.data.module.GetHomeDedtails
import com.brasaren.ammobile.ui.home.data.module.SendTokenRequest
import com.brasaren.ammobile.ui.home.data.module.newhome.GetHomeDetails
import com.brasaren.ammobile.ui.home.data.module.offer.GetOfferPage
import com.brasaren.ammobile.ui.home.data.module.offerDtls.GetOfferDetails
import com.brasaren.ammobile.ui.home.data.module.retailer.GetRetailerDetails
import com.brasaren.ammobile.ui.home.data.module.seemore.GetOfferSeeMore
import com.brasaren.ammobile.ui.home.data.module.version.GetVersion
import com.brasaren.ammobile.ui.mywishlist.data.SaveOrderRequest
import com.brasaren.ammobile.ui.mywishlist.saveOrder.SaveOrderResponse
import com.brasaren.ammobile.ui.product.data.seemore.GetCatalogSeeMore
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeAPI{

    /**
     * All four segments are required; each Path name must match its placeholder exactly, or
     * Retrofit rejects the method when the service is created.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/dashboardWithLanguage/{categoryId}/{userId}/{organisation_id}/{lang}")
    fun getHomeList(@Path("categoryId")cat_id:String,@Path("userId")user_id:String,
                    @Path("organisation_id")organisation_id:Int,@Path("lang")lang:String) : io.reactivex.Observable<GetHomeDedtails>

    /**
     * The reply is left as a raw ResponseBody rather than parsed into a model.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/saveDeviceToken")
    fun sendToken(@Body body:SendTokenRequest):io.reactivex.Observable<ResponseBody>

    @GET("ecommerce_app_settings/EcommerceAppSettings/getappVersion/{organizationId}")
    fun getVersion(@Path("organizationId")organizationId:Int): io.reactivex.Observable<GetVersion>


    /**
     * The placeholder is spelled section_Id with a capital I, and the annotation has to match it
     * letter for letter.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/seeMoreOfferListBySectionId/{section_Id}/{lang}/{organizationId}")
    fun getOfferSeeMore(@Path("section_Id") sectionId:Int,@Path("lang") lang:String,@Path("organizationId") organizationId:Int):io.reactivex.Observable<GetOfferSeeMore>


    @GET("ecommerce_emi/EcommerceEmi/getBannerImage/{organizationId}/{storeId}")
    fun getBannerImage(@Path("organizationId") organizationId:Int,@Path("storeId") storeId:Int):io.reactivex.Observable<GetOfferPage>


    /**
     * Only organizationId is in the path; for example section_Id 3 and lang "en" produce
     * getCategoryList/{organizationId}?section_Id=3&lang=en. The result uses the same
     * GetOfferSeeMore model as getOfferSeeMore.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getCategoryList/{organizationId}")
    fun getCaategoryList(@Query("section_Id") section_Id:Int,@Query("lang") lang:String,@Path("organizationId") organizationId:Int):io.reactivex.Observable<GetOfferSeeMore>


    @GET("ecommerce_customer_new/EcommerceCustomerNew/seeMoreProductListByCatalogIdWithOrganisation/{catalog_id}/{organizationId}")
    fun getCatagorySeeMore(@Path("catalog_id") catalog_id:Int,@Path("organizationId") organizationId:Int):io.reactivex.Observable<GetCatalogSeeMore>

    /**
     * lang is declared nullable, but Retrofit throws IllegalArgumentException for a null path
     * value, so callers must pass a string.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/OfferDetails/{organizationId}/{lang}/{offerId}/{userId}")
    fun getOfferDetails(@Path("organizationId") organizationId:Int,@Path("lang") lang:String?,@Path("offerId")offerId:Int,@Path("userId")userId:Int):io.reactivex.Observable<GetOfferDetails>

    @GET("ecommerce_customer_new/EcommerceCustomerNew/getUserRetailerInformationWithStoreByOrganisationId/{userId}/{organisation_id}")
    fun getRetailerDetails(@Path("userId") userId: String,@Path("organisation_id")organisation_id:Int):io.reactivex.Observable<GetRetailerDetails>

    /**
     * The language segment is fixed to "en" here, unlike the other endpoints, which take lang as
     * an argument.
     */
    @GET("ecommerce_consumer_configuration/Dashboard/dashboard/{organisation_id}/{retailer_store_store_id}/{category_id}/en/{user_id}/{wop}")
    fun getConsumerAppDtls(@Path("organisation_id") organisation_id:Int,
                           @Path("retailer_store_store_id")retailer_store_store_id:Int,
                           @Path("category_id")category_id:Int,@Path("user_id")user_id:Int,@Path("wop") wop:Int):io.reactivex.Observable<GetConsumerAppDetails>

    /**
     * Sends the SaveOrderRequest as the body and parses the reply into SaveOrderResponse.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/buywithbundel")
    fun  buywithbundel(@Body saveorderrequest: SaveOrderRequest):io.reactivex.Observable<SaveOrderResponse>

    /**
     * The last path segment is fixed at 2, and userId goes in as a String here, while
     * getOfferDetails takes it as an Int.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/dashboardWithOfferWithUserId/{organisation_id}/{lang}/{userId}/2")
    fun getNewHomeList(@Path("organisation_id") organisation_id: Int,
                       @Path("lang")lang: String,@Path("userId")user_id:String):Observable<GetHomeDetails>

    companion object:NetworkService<HomeAPI>("https://backend.example/flaskapp/", HomeAPI::class.java)
}
