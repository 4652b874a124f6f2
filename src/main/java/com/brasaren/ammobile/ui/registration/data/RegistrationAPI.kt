/*
 * Declares the registration endpoints as a Retrofit interface, each method returning an Rx
 * Observable of its response model. Relative paths resolve against the base URL that the companion
 * object hands to NetworkService. @Path values replace the matching braces, while @Body objects
 * are serialised as the request payload. RegisterViewModel reaches it through the companion's
 * getInstance.
 */
package com.brasaren.ammobile.ui.registration.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.registration.data.model.CheckOTPRequest
import com.brasaren.ammobile.ui.registration.data.model.CheckReferralCodeVerification
import com.brasaren.ammobile.ui.registration.data.model.Location.GetLocationResponse
import com.brasaren.ammobile.ui.registration.data.model.OTPRequest
import com.brasaren.ammobile.ui.registration.data.model.RegistrationRequest
import com.brasaren.ammobile.ui.registration.data.model.Retailer.GetRetailer
import com.brasaren.ammobile.ui.registration.data.model.VerifyEmailRequest
import com.brasaren.ammobile.ui.registration.data.model.VerifyPhoneRequest
import com.brasaren.ammobile.ui.registration.data.model.otpresponse.sendotp.SendOTPResponse
import com.brasaren.ammobile.ui.registration.data.model.registration.RegistrationResponse
import com.brasaren.ammobile.ui.registration.data.model.updatestore.UpdateStoreResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyemail.VerifyEmailResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyotp.CheckOTPResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyphone.VerifyPhoneResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every path shares the ecommerce_customer_new/EcommerceCustomerNew prefix; only endpoints with an
 * {organizationId} placeholder carry the organisation in the URL.
 */
interface RegistrationAPI {

    /**
     * Has no organisation placeholder; RegisterViewModel.verifyOTP calls this method, not the
     * checkOtp one below.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/checkOtpWithOrganisation")
    fun newverifyOTP(@Body request: CheckOTPRequest): Observable<CheckOTPResponse>

    /**
     * Called with organizationId 7, the request goes to CheckEmail/7 with the request object as
     * its body.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/CheckEmail/{organizationId}")
    fun verifyEmail(
        @Path("organizationId") organizationId: Int,
        @Body request: VerifyEmailRequest
    ): Observable<VerifyEmailResponse>


    @POST("ecommerce_customer_new/EcommerceCustomerNew/sendOtpwithOrganisation")
    fun sendOTP(@Body request: OTPRequest): Observable<SendOTPResponse>


    @POST("ecommerce_customer_new/EcommerceCustomerNew/checkOtp")
    fun verifyOTP(@Body request: CheckOTPRequest): Observable<CheckOTPResponse>

    @POST("ecommerce_customer_new/EcommerceCustomerNew/CheckPhoneno/{organizationId}")
    fun verifyPhone(
        @Path("organizationId") organizationId: Int,
        @Body request: VerifyPhoneRequest
    ): Observable<VerifyPhoneResponse>


    @POST("ecommerce_customer_new/EcommerceCustomerNew/AddCustomerWithRetailer")
    fun doRegister(@Body request: RegistrationRequest): Observable<RegistrationResponse>


    @GET("ecommerce_customer_new/EcommerceCustomerNew/getLocation/{organizationId}")
    fun getCityList(@Path("organizationId") organizationId: Int): Observable<GetLocationResponse>


    @GET("ecommerce_customer_new/EcommerceCustomerNew/getRetailer/{organizationId}")
    fun getRetailerStore(@Path("organizationId") organizationId: Int): Observable<GetRetailer>


    /**
     * Path order is locationId then organizationId, so getStoreList(12, 7) requests
     * getRetailerByLocationId/12/7.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getRetailerByLocationId/{locationId}/{organizationId}")
    fun getStoreList(
        @Path("locationId") locationId: Int, @Path("organizationId") organizationId: Int
    ): Observable<GetLocationList>

    /**
     * Returns CheckOTPResponse, the same model as the OTP checks.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/Checkreferal")
    fun checkReferralCode(@Body request: CheckReferralCodeVerification): Observable<CheckOTPResponse>

    @PUT("ecommerce_customer_new/EcommerceCustomerNew/changeRetailer/{userId}/{organizationId}")
    fun updateStore(@Body request: UpdateStoreRequest,
        @Path("userId") userId: Int, @Path("organizationId") organizationId: Int): Observable<UpdateStoreResponse>


    /**
     * The companion extends NetworkService with the base URL and this interface's class, which is
     * where RegistrationAPI.getInstance() comes from. Retrofit requires the base URL to end in a
     * slash, as it does here, so the relative paths above append to it.
     */
    companion object : NetworkService<RegistrationAPI>(
        "https://registration-api.example/flaskapp/",
        RegistrationAPI::class.java
    )
}
