/*
 * Declares the Retrofit endpoint that fetches a customer's notification history as an RxJava
 * Observable; its companion supplies the getInstance() used by NotificationViewModel.
 */
package com.brasaren.ammobile.ui.notification.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.notification.data.model.GetNotificationList

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface NotificationAPI {

    /**
     * The userId argument replaces the {userId} path segment, and the response body is read as
     * GetNotificationList.
     */
    @GET("retcustomer_notify/EcommerceNotification/GetNotificationHistoryByCustomerId/{userId}")
    fun getNotificationList(
        @Path("userId") userId: String
    ): Observable<GetNotificationList>

    companion object : NetworkService<NotificationAPI>("https://backend.example/flaskapp/", NotificationAPI::class.java)
}
