/*
 * Uploads a messaging registration token in the background. schedule builds a job that carries the
 * token in its extras and hands it to FirebaseJobDispatcher. The dispatcher later calls
 * onStartJob, which builds a SendTokenRequest with the stored user id and sends it through
 * HomeAPI. The response and error callbacks report completion with jobFinished. The
 * CompositeDisposable holds the subscription so it can be cleared on success or when the service
 * is destroyed.
 */
package com.brasaren.ammobile.firebase

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.home.data.HomeAPI
import com.brasaren.ammobile.ui.home.data.module.SendTokenRequest
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Job
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.firebase.jobdispatcher.RetryStrategy

import io.reactivex.disposables.CompositeDisposable

import okhttp3.ResponseBody

class TokenJobService : JobService() {

    /**
     * Holds the upload subscription; it is cleared after a successful response and in onDestroy,
     * so a pending call's callbacks stop when the service goes away.
     */
    private val disposable = CompositeDisposable()
    private val scheduler = SchedulerProvider()


    /**
     * Returning true asks the dispatcher to reschedule the job if it is stopped before jobFinished
     * is called.
     */
    override fun onStopJob(job: JobParameters?): Boolean {
        return true
    }

    /**
     * A missing job, missing extras or missing token returns false, which ends the job at once
     * with no retry; returning true after subscribing tells the dispatcher the work goes on until
     * jobFinished is called.
     */
    override fun onStartJob(job: JobParameters?): Boolean {
        if (job == null) return false
        if (job.extras == null) return false
        val extras: Bundle? = job.extras
        val token = extras?.getString(EXTRA_KEY_TOKEN)
        if (token == null) return false

        // The same upload HomeActivity makes (saveDeviceToken); the job ends when it answers.
        val sendtokenrequest = SendTokenRequest()
        sendtokenrequest.setDeviceToken(token)
        sendtokenrequest.setDeviceType(2)
        sendtokenrequest.setUserId(ProfileManager.getUserId(this))
        sendtokenrequest.setOrganisation_id(ORGANIZATION_ID)
        HomeAPI.getInstance().sendToken(sendtokenrequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe({ handleResponse(job, it) }, { handleError(job, it) })
                .addTo(disposable)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    private fun capitalize(text: String?): String {
        if (text == null || text.isEmpty()) {
            return ""
        }
        val first = text[0]
        if (Character.isUpperCase(first)) {
            return text
        } else {
            return Character.toUpperCase(first) + text.substring(1)
        }
    }

    private fun handleResponse(params: JobParameters, uploadFile: ResponseBody) {
        // Passing false marks the upload done with no retry, and clearing the disposable releases
        // the finished subscription.
        jobFinished(params, false)
        disposable.clear()
    }

    private fun handleError(params: JobParameters, t: Throwable) {
        // Errors pass true, so a failed call is retried by the dispatcher.
        jobFinished(params, true)
    }

    companion object {
        const val EXTRA_KEY_TOKEN = "com.brasaren.language:EXTRA_KEY_TOKEN"

        /**
         * Called from ElsaMessagingService.onNewToken; the job runs later in a separate
         * TokenJobService instance.
         */
        fun schedule(ctx: Context, token: String) {
            val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(ctx))
            dispatcher.schedule(create(token, dispatcher))
        }

        private fun create(token: String, dispatcher: FirebaseJobDispatcher): Job {
            val extras = Bundle().apply {
                putString(EXTRA_KEY_TOKEN, token)
            }

            // The fixed tag combined with setReplaceCurrent(true) means scheduling a newer token
            // replaces a still-pending job for an older one, so only the latest token is sent.
            return dispatcher.newJobBuilder()
                    .setService(TokenJobService::class.java)
                    .setTag("token-job-tag")
                    .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                    .setReplaceCurrent(true)
                    .setExtras(extras)
                    .build()
        }
    }
}
