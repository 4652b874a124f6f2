/*
 * Retrofit declaration of the PUT call that changes a user's password. userId fills the path
 * segment, the request becomes the body, and the response arrives as an Observable. The
 * companion's NetworkService supplies the instance the view model gets via getInstance().
 */
package com.brasaren.ammobile.ui.resetpassword.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.resetpassword.data.model.ChangePasswordRequest
import com.brasaren.ammobile.ui.resetpassword.data.model.ChangePasswordResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface ResetPasswordAPI {

    @PUT("ecommerce_customer_new/EcommerceCustomerNew/changePasswod/{userId}")
    fun changePassword(@Path("userId")userId:String,@Body request: ChangePasswordRequest): Observable<ChangePasswordResponse>

    companion object : NetworkService<ResetPasswordAPI> ("http://server.example/flaskapp/", ResetPasswordAPI::class.java)
}
