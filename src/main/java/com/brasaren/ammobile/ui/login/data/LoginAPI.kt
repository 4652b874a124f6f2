/*
 * Declares, with Retrofit, four customer endpoints: registration, sign-up settings lookup, email
 * check and login. Each returns an RxJava Observable of its response model. Three take an
 * organization id as a path segment, while doRegister sends only its body. The companion object
 * extends NetworkService with the base URL and this interface's class, and LoginViewModel gets its
 * instance from LoginAPI.getInstance().
 */
package com.brasaren.ammobile.ui.login.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.registration.data.model.RegistrationRequest
import com.brasaren.ammobile.ui.registration.data.model.VerifyEmailRequest
import com.brasaren.ammobile.ui.registration.data.model.registration.RegistrationResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyemail.VerifyEmailResponse
import com.brasaren.ammobile.ui.splash.data.GetSignUpMandatory

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginAPI {

  @POST("ecommerce_customer_new/EcommerceCustomerNew/AddCustomer")
  fun doRegister(@Body request: RegistrationRequest): Observable<RegistrationResponse>

  @GET("ecommerce_customer_new/EcommerceCustomerNew/getSignupSettingsByOrganisation/{organizationId}")
  fun getSignUpmandatory(@Path("organizationId") organizationId: Int): Observable<GetSignUpMandatory>

  /**
   * A POST that carries both the organization id in the path and the email request in the body.
   */
  @POST("ecommerce_customer_new/EcommerceCustomerNew/CheckEmail/{organizationId}")
  fun verifyEmail(
      @Path("organizationId") organizationId: Int,
      @Body request: VerifyEmailRequest
  ): Observable<VerifyEmailResponse>

  /**
   * Login reuses RegistrationResponse, so login and registration results share one model.
   */
  @POST("ecommerce_customer_new/EcommerceCustomerNew/LoginWithRetailerbyorganisationid/{organizationId}")
  fun doLogin(
      @Path("organizationId") organizationId: Int,
      @Body request: DoLoginRequest
  ): Observable<RegistrationResponse>

  /**
   * The annotated paths have no leading slash, so under Retrofit's URL resolution they extend the
   * flaskapp/ path instead of replacing it.
   */
  companion object : NetworkService<LoginAPI>(
      baseUrl = "https://api.example/flaskapp/",
      serviceClass = LoginAPI::class.java
  )
}
