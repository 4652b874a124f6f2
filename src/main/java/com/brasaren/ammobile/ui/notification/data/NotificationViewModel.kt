/*
 * Loads a user's notification history through NotificationAPI and publishes the result in
 * notificationResponse, marking the view model busy while the request runs.
 */
package com.brasaren.ammobile.ui.notification.data

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.notification.data.model.GetNotificationList

class NotificationViewModel : BaseViewModel() {

    private val notificationService = NotificationAPI.getInstance()
    private val scheduler = SchedulerProvider()
    val notificationResponse = MutableLiveData<GetNotificationList>()

    /**
     * Each call starts a new request; a new result overwrites the previous one in
     * notificationResponse.
     */
    fun getNotificationList(userid: String) {
        isProcessing(true)
        notificationService.getNotificationList(userid)
            .performOnBackOutOnMain(scheduler).subscribe({
                isProcessing(false)
                notificationResponse.value = it
            }, {
                isProcessing(false)
                notificationResponse.value = null
            }).addTo(this.compositeDisposal)
    }

}
