/*
 * Runs the enquiry network calls and exposes each result through its own LiveData for the screen
 * to observe. The methods follow one pattern: optionally raise the processing flag, subscribe to
 * the EnquiryAPI call, then set the response on success or null on error. The flag is lowered in
 * both branches. Each subscription is added to the inherited compositeDisposal. Both
 * communication-list methods write the same LiveData, so the later reply wins.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data

import androidx.lifecycle.MutableLiveData
import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.SendChatRequest
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.SendChatResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.uploadfile.ChatImageResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.communication.GetCommunicationList
import com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry.CreateEnquiryRequest
import com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry.CreateEnquiryResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.type.GetEnquiryTypeList
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import okhttp3.MultipartBody

class EnquiryViewModel : BaseViewModel() {
    /**
     * A single service instance from the EnquiryAPI companion serves every request of this view
     * model.
     */
    private val registerService:EnquiryAPI = EnquiryAPI.getInstance()
    private val scheduler=SchedulerProvider()
    /**
     * Each field holds the latest result of one call, or null after that call failed. The
     * throwable is not stored, so null is the only failure signal an observer receives.
     */
    val enquiryListResponse = MutableLiveData<GetEnquiryList?>()
    val enquiryTypeListResponse = MutableLiveData<GetEnquiryTypeList?>()
    val enquiryCommunicationListResponse = MutableLiveData<GetCommunicationList?>()
    val createEnquiryResponse = MutableLiveData<CreateEnquiryResponse?>()
    val createChatResponse = MutableLiveData<SendChatResponse?>()
    val uploadFileResponse = MutableLiveData<ChatImageResponse?>()

    // The requests always use organization id 93; the organizationId argument is not sent.
    fun getEnquiryList(organizationId:String,userId:String){
        // The flag is raised before subscribing, and both callbacks below lower it again. Success
        // and failure therefore each leave it false.
        isProcessing(true)
        registerService.GetEnquiryList(ORGANIZATION_ID, userId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                // Assigning value rather than posting it requires the main thread. The scheduler
                // chain above must deliver the callback there.
                enquiryListResponse.value=it
            },{
                isProcessing(false)
                enquiryListResponse.value=null
            })
            .addTo(compositeDisposal)
    }

    fun getEnquiryTypeList(organizationId: String, lang: String){
        isProcessing(true)
        registerService.getTypeEnquiryList(ORGANIZATION_ID, lang)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                enquiryTypeListResponse.value=it
            },{
                isProcessing(false)
                enquiryTypeListResponse.value=null
            })
            .addTo(compositeDisposal)
    }

    fun getCommunicationList(organizationId:String,userId:String,enquiryId:String){
        isProcessing(true)
        // The result lands in enquiryCommunicationListResponse, which the method below also fills.
        registerService.getCommunicationList(ORGANIZATION_ID, userId,enquiryId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                enquiryCommunicationListResponse.value=it
            },{
                isProcessing(false)
                enquiryCommunicationListResponse.value=null
            })
            .addTo(compositeDisposal)
    }

    /**
     * Reloads the same message list without touching the processing flag, so a repeated refresh
     * shows no progress state. A failure still replaces the list with null.
     */
    fun getCommunicationListWithoutProgress(organizationId:String,userId:String,enquiryId:String){
        registerService.getCommunicationList(ORGANIZATION_ID, userId,enquiryId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                enquiryCommunicationListResponse.value=it
            },{
                enquiryCommunicationListResponse.value=null
            })
            .addTo(compositeDisposal)
    }

    /**
     * On success createEnquiryResponse holds the server reply. This method does not reload the
     * enquiry list afterwards.
     */
    fun createEnquiry(createEnquiryRequest: CreateEnquiryRequest){
        isProcessing(true)
        registerService.createEnquiry(createEnquiryRequest)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                createEnquiryResponse.value=it
            },{
                isProcessing(false)
                createEnquiryResponse.value=null
            })
            .addTo(compositeDisposal)
    }

    /**
     * The processing flag is raised for each message sent, unlike the silent list refresh above.
     */
    fun sendChat(sendChatRequest: SendChatRequest){
        isProcessing(true)
        registerService.createEnquiryCommunication(sendChatRequest)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                createChatResponse.value=it
            },{
                isProcessing(false)
                createChatResponse.value=null
            })
            .addTo(compositeDisposal)
    }

    /**
     * The part is sent exactly as the caller built it. userid becomes the last path segment, and
     * the reply or null lands in uploadFileResponse.
     */
    fun uploadPhoto(userid:String,file:MultipartBody.Part){
        isProcessing(true)
        registerService.uploadChatImage(userid,file)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                uploadFileResponse.value=it
            },{
                isProcessing(false)
                uploadFileResponse.value=null
            })
            .addTo(compositeDisposal)
    }


}
