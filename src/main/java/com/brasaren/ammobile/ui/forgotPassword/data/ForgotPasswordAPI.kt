/*
 * Declares the Retrofit endpoint for forgot-password phone verification. verifyPhone POSTs a
 * VerifyPhoneRequest as the request body and returns an RxJava Observable of VerifyPhoneResponse.
 * The companion extends NetworkService with the base URL and this interface's class, and it
 * supplies the getInstance() that the ViewModel calls.
 */
package com.brasaren.ammobile.ui.forgotPassword.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.registration.data.model.VerifyPhoneRequest
import com.brasaren.ammobile.ui.registration.data.model.verifyphone.VerifyPhoneResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ForgotPasswordAPI {

    /** verify phone number for forgot password */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/Forgotpassword")
    fun verifyPhone(@Body request: VerifyPhoneRequest): Observable<VerifyPhoneResponse>


    companion object : NetworkService<ForgotPasswordAPI>("http://shop-backend.example/flaskapp/", ForgotPasswordAPI::class.java)
}
