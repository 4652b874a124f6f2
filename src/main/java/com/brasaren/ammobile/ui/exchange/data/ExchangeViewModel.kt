/*
 * Runs the exchange flow's network calls for a screen and publishes each result into a
 * MutableLiveData that the UI observes. Each public method sets the shared processing flag and
 * calls one ExchangeAPI endpoint. On success it posts the response. On error it posts null instead
 * of the exception, so observers must treat null as failure. Several methods write into the same
 * LiveData, so an observer sees whichever call finished last, and ORGANIZATION_ID is supplied here
 * rather than by callers.
 */
package com.brasaren.ammobile.ui.exchange.data

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.uploadfile.ChatImageResponse
import com.brasaren.ammobile.ui.exchange.data.model.Clone
import com.brasaren.ammobile.ui.exchange.data.model.CustomerExchangeDeviceAns
import com.brasaren.ammobile.ui.exchange.data.model.ExchangeAnswer4Request
import com.brasaren.ammobile.ui.exchange.data.model.GetExchangeList2
import com.brasaren.ammobile.ui.exchange.data.model.UpdatecustomerExchangeDeviceAnsRequest
import com.brasaren.ammobile.ui.exchange.data.model.communication.ExchangeCommunication
import com.brasaren.ammobile.ui.exchange.data.model.exchange.GetExchangeDeviceQuestion
import com.brasaren.ammobile.ui.exchange.data.model.exchange4.GetExchangeAnswer4
import com.brasaren.ammobile.ui.exchange.data.model.preview.GetPreviewExchange
import com.brasaren.ammobile.ui.exchange.data.model.savedata.CustomerExchangeDeviceAnsResponse
import com.brasaren.ammobile.ui.exchange.data.model.trackexchange.MyExchangeList

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Extends BaseViewModel for isProcessing and compositeDisposal; every request method below adds
 * its subscription to that disposable so the base class controls its lifetime.
 */
class ExchangeViewModel : BaseViewModel() {
    /**
     * Single API handle that every request method calls through.
     */
    private val registerService = ExchangeAPI.getInstance()
    /**
     * Passed into performOnBackOutOnMain in every chain; results are then assigned through value,
     * which LiveData accepts only on the main thread, so the chain must deliver there.
     */
    private val scheduler = SchedulerProvider()
    /**
     * Written by both getExchangeDeviceQuestion1 and getExchangeDeviceQuestion3, so an observer
     * cannot tell which call filled it; if both are in flight, the later completion overwrites the
     * earlier one.
     */
    val exchangeList1Response = MutableLiveData<GetExchangeList1>()
    val exchangeList2Response = MutableLiveData<GetExchangeList2>()
    val customerExchangeDeviceAnsResponse = MutableLiveData<CustomerExchangeDeviceAnsResponse>()
    val myExchangeResponse = MutableLiveData<MyExchangeList>()
    val uploadFileResponse = MutableLiveData<ChatImageResponse>()
    val myExchangeDeviceResponse = MutableLiveData<GetExchangeDeviceQuestion>()
    /**
     * Shared target of clonecustomerExchangeDeviceAns, UpdatecustomerExchangeDeviceAns and
     * updatecustomerExchangeDeviceAns4; it holds a raw ResponseBody, so observers get no parsed
     * model and must read the body themselves.
     */
    val updatecustomerExchangeDeviceAnsResponse = MutableLiveData<ResponseBody>()
    val myExchangeDevice4Response = MutableLiveData<GetExchangeAnswer4>()
    val previewExchangeResponse = MutableLiveData<GetPreviewExchange>()
    val exchangeCommunicationByExchangeResponse = MutableLiveData<ExchangeCommunication>()

    /**
     * Sends one multipart part prepared by the caller together with the user id; the part is
     * forwarded unchanged.
     */
    fun uploadPhoto(userid: String, file: MultipartBody.Part) {
        // isProcessing is one shared flag, not a counter: when two requests overlap, the first to
        // finish sets it to false while the other is still pending.
        isProcessing(true)
        registerService.uploadChatImage(userid, file)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { response ->
                            isProcessing(false)
                            uploadFileResponse.value = response
                        },
                        {
                            // The throwable is not kept anywhere; posting null below is the only
                            // failure signal the UI receives.
                            isProcessing(false)
                            uploadFileResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Passes the fixed first argument 1 with the caller's language code; the other two numbered
     * question loaders pass the same 1.
     */
    fun getExchangeDeviceQuestion1(lang: String) {
        isProcessing(true)
        registerService.getExchangeDeviceQuestion1(1, lang)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mlist ->
                            isProcessing(false)
                            exchangeList1Response.value = mlist
                        },
                        {
                            isProcessing(false)
                            exchangeList1Response.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Despite its number, this posts into exchangeList1Response, the same LiveData as
     * getExchangeDeviceQuestion1, so the endpoint's result type must fit GetExchangeList1 for this
     * to compile.
     */
    fun getExchangeDeviceQuestion3(lang: String) {
        isProcessing(true)
        registerService.getExchangeDeviceQuestion3(1,lang)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mlist3 ->
                            isProcessing(false)
                            exchangeList1Response.value = mlist3
                        },
                        {
                            isProcessing(false)
                            exchangeList1Response.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Unlike loaders 1 and 3, this one has its own LiveData typed GetExchangeList2.
     */
    fun getExchangeDeviceQuestion2(lang: String) {
        isProcessing(true)
        registerService.getExchangeDeviceQuestion2(1,lang)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mlist2 ->
                            isProcessing(false)
                            exchangeList2Response.value = mlist2
                        },
                        {
                            isProcessing(false)
                            exchangeList2Response.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Submits the answers object as given; the parsed reply, or null on failure, goes to
     * customerExchangeDeviceAnsResponse.
     */
    fun customerExchangeDeviceAns(customerExchangeDeviceAns: CustomerExchangeDeviceAns) {
        isProcessing(true)
        registerService.customerExchangeDeviceAns(customerExchangeDeviceAns)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mcustomerExchangeDeviceAns ->
                            isProcessing(false)
                            customerExchangeDeviceAnsResponse.value = mcustomerExchangeDeviceAns
                        },
                        {
                            isProcessing(false)
                            customerExchangeDeviceAnsResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * pageNo is passed through as a String and no paging state is kept here, so each response
     * replaces the previous value and callers must track pages and merge lists themselves.
     */
    fun myExchangeList(userID: String, pageNo: String) {
        isProcessing(true)
        registerService.myExchangeList(ORGANIZATION_ID, userID, pageNo)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mmyExchange ->
                            isProcessing(false)
                            myExchangeResponse.value = mmyExchange
                        },
                        {
                            isProcessing(false)
                            myExchangeResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * The API takes question_type first, then ORGANIZATION_ID, exchangeId, and userID last, which
     * reverses this method's own parameter order; since both ids are Int, swapping them would
     * still compile.
     */
    fun getExchangeDeviceQuestion(userID: Int, exchangeId: Int, question_type: String) {
        isProcessing(true)
        registerService.getExchangeDeviceQuestion(question_type, ORGANIZATION_ID, exchangeId, userID)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mExchange ->
                            isProcessing(false)
                            myExchangeDeviceResponse.value = mExchange
                        },
                        {
                            isProcessing(false)
                            myExchangeDeviceResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Uses the same argument order as getExchangeDeviceQuestion, but it delivers a
     * GetExchangeAnswer4 into myExchangeDevice4Response.
     */
    fun getExchangeDeviceQuestion4(userID: Int, exchangeId: Int, question_type: String) {
        isProcessing(true)
        registerService.getExchangeDeviceQuestion4(question_type, ORGANIZATION_ID, exchangeId, userID)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mExchangeanswer4 ->
                            isProcessing(false)
                            myExchangeDevice4Response.value = mExchangeanswer4
                        },
                        {
                            isProcessing(false)
                            myExchangeDevice4Response.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Only exchangeId is sent; no user or organization id is added for this endpoint.
     */
    fun getExchangeCommunicationByExchangeId(exchangeId: Int) {
        isProcessing(true)
        registerService.getExchangeCommunicationByExchangeId(exchangeId)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mExchangeCommunication ->
                            isProcessing(false)
                            exchangeCommunicationByExchangeResponse.value = mExchangeCommunication
                        },
                        {
                            isProcessing(false)
                            exchangeCommunicationByExchangeResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * The API call takes exchangeId before userID, the opposite of this method's parameters,
     * followed by ORGANIZATION_ID.
     */
    fun getPreview(userID: Int,exchangeId: Int) {
        isProcessing(true)
        registerService.getPreview(exchangeId, userID, ORGANIZATION_ID)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mExchange ->
                            isProcessing(false)
                            previewExchangeResponse.value = mExchange
                        },
                        {
                            isProcessing(false)
                            previewExchangeResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Sends a Clone model and posts into updatecustomerExchangeDeviceAnsResponse, the LiveData
     * shared with the two update methods below.
     */
    fun clonecustomerExchangeDeviceAns(updatecustomerExchangeDeviceAnsRequest: Clone) {
        isProcessing(true)
        registerService.ClonecustomerExchangeDeviceAns(
                updatecustomerExchangeDeviceAnsRequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mExchange ->
                            isProcessing(false)
                            updatecustomerExchangeDeviceAnsResponse.value = mExchange
                        },
                        {
                            isProcessing(false)
                            updatecustomerExchangeDeviceAnsResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Inserts ORGANIZATION_ID between exchangeId and the request body; the user id is passed
     * first.
     */
    fun UpdatecustomerExchangeDeviceAns(userID: Int, exchangeId: Int, updatecustomerExchangeDeviceAnsRequest: UpdatecustomerExchangeDeviceAnsRequest) {
        isProcessing(true)
        registerService.UpdatecustomerExchangeDeviceAns(userID, exchangeId, ORGANIZATION_ID,
                updatecustomerExchangeDeviceAnsRequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mExchange ->
                            isProcessing(false)
                            updatecustomerExchangeDeviceAnsResponse.value = mExchange
                        },
                        {
                            isProcessing(false)
                            updatecustomerExchangeDeviceAnsResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }

    /**
     * Sends only exchangeId and the request model; neither a user id nor ORGANIZATION_ID is passed
     * here.
     */
    fun updatecustomerExchangeDeviceAns4(exchangeId: Int, updatecustomerExchangeDeviceAnsRequest: ExchangeAnswer4Request) {
        isProcessing(true)
        registerService.updatecustomerExchangeDeviceAns4(exchangeId,
                updatecustomerExchangeDeviceAnsRequest)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                        { mExchange ->
                            isProcessing(false)
                            updatecustomerExchangeDeviceAnsResponse.value = mExchange
                        },
                        {
                            isProcessing(false)
                            // A failure here also clears the shared update LiveData, so it can
                            // erase a result posted earlier by the clone or other update call.
                            updatecustomerExchangeDeviceAnsResponse.value = null
                        }
                ).addTo(compositeDisposal)
    }
}
