/*
 * Runs each LoginAPI call and posts its outcome into a matching MutableLiveData for the screen to
 * observe. Every method sets isProcessing(true), subscribes through performOnBackOutOnMain, clears
 * the flag on success or error, and adds the subscription to compositeDisposal. A failure is
 * posted as null, so observers must treat a null value as an error.
 */
package com.brasaren.ammobile.ui.login.data

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.registration.data.model.RegistrationRequest
import com.brasaren.ammobile.ui.registration.data.model.VerifyEmailRequest
import com.brasaren.ammobile.ui.registration.data.model.registration.RegistrationResponse
import com.brasaren.ammobile.ui.registration.data.model.verifyemail.VerifyEmailResponse
import com.brasaren.ammobile.ui.splash.data.GetSignUpMandatory
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID

class LoginViewModel : BaseViewModel() {
  /**
   * One service instance serves all four calls.
   */
  private val registerService = LoginAPI.getInstance()
  val registerResponse = MutableLiveData<RegistrationResponse>()
  val loginResponse = MutableLiveData<RegistrationResponse>()
  val verifyEmailResponse = MutableLiveData<VerifyEmailResponse>()
  val signUpMandatoryResponse = MutableLiveData<GetSignUpMandatory>()
  private val scheduler = SchedulerProvider()

  fun doRegister(request: RegistrationRequest) {
    isProcessing(true)
    registerService.doRegister(request).performOnBackOutOnMain(scheduler)
        .subscribe({
          isProcessing(false)
          registerResponse.value = it
        }, {
          isProcessing(false)
          // Overwrites any earlier successful value, so a failed retry replaces a previous
          // response with null.
          registerResponse.value = null
        }).addTo(compositeDisposal)
  }

  fun getSignUpmandatory() {
    isProcessing(true)
    // ORGANIZATION_ID from Meta fills the {organizationId} path segment. doRegister is the only
    // call here without it.
    registerService.getSignUpmandatory(ORGANIZATION_ID)
        .performOnBackOutOnMain(scheduler)
        .subscribe({
          isProcessing(false)
          signUpMandatoryResponse.value = it
        }, {
          isProcessing(false)
          signUpMandatoryResponse.value = null
        }).addTo(compositeDisposal)
  }

  fun checkEmail(request: VerifyEmailRequest) {
    isProcessing(true)
    registerService.verifyEmail(ORGANIZATION_ID, request)
        .performOnBackOutOnMain(scheduler)
        .subscribe({
          isProcessing(false)
          verifyEmailResponse.value = it
        }, {
          isProcessing(false)
          verifyEmailResponse.value = null
        }).addTo(compositeDisposal)
  }


  /**
   * Login results go to loginResponse, kept apart from registerResponse, so observers of one flow
   * never see the other's result even though the type is shared.
   */
  fun doLogin(request: DoLoginRequest) {
    isProcessing(true)
    registerService.doLogin(ORGANIZATION_ID, request)
        .performOnBackOutOnMain(scheduler)
        .subscribe({
          isProcessing(false)
          loginResponse.value = it
        }, {
          isProcessing(false)
          loginResponse.value = null
        }).addTo(compositeDisposal)
  }

}
