/*
 * Declares the Retrofit endpoints for reading and updating a customer's profile, each keyed by the
 * user id placed in the URL path and each returning an RxJava Observable. The companion object
 * supplies the instance, so callers use ProfileAPI.getInstance() rather than building Retrofit
 * themselves.
 */
package com.brasaren.ammobile.ui.profile.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.profile.data.model.GetProfileResponse
import com.brasaren.ammobile.ui.profile.data.model.upload.GetUploadProfileResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ProfileAPI {

    @GET("ecommerce_customer_new/EcommerceCustomerNew/customerDetails/{userId}")
    fun getProfileDetails(@Path("userId") userId: String): Observable<GetProfileResponse?>

    /**
     * Multipart PUT where the single file part is the whole body, so no other profile fields are
     * sent with the photo.
     */
    @PUT("ecommerce_customer_new/EcommerceCustomerNew/updateCustomerInformation/{userId}")
    @Multipart
    fun uploadProfilePhoto(@Path("userId") userId:String,@Part file:MultipartBody.Part): Observable<GetUploadProfileResponse?>

    /**
     * Both update calls return the raw ResponseBody, so callers get no parsed result.
     */
    @PUT("ecommerce_customer_new/EcommerceCustomerNew/updateCustomerAddress/{userId}")
    fun updateAddress(@Path("userId") userId:String,@Body updateAddressRequest : UpdateAddressRequest?): Observable<ResponseBody?>

    @PUT("ecommerce_customer_new/EcommerceCustomerNew/updateCustomerBasicInfo/{userId}")
    fun updateProfileDetails(@Path("userId") userId:String,@Body updateAddressRequest : UpdateDetailsRequest?): Observable<ResponseBody?>

    companion object : NetworkService<ProfileAPI>(
            baseUrl = "https://api.example/flaskapp/",
            serviceClass = ProfileAPI::class.java
    )
}
