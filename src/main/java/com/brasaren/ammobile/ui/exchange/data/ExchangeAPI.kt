/*
 * Declares the Retrofit endpoints for the device exchange flow: paging through a customer's
 * exchanges, fetching question sets and saved answers, creating, cloning and updating answers,
 * reading an exchange's communication history and uploading a file. Each method returns an RxJava
 * Observable of the parsed reply, or a raw ResponseBody where the reply is not mapped to a model.
 * Path placeholders are filled by name from the @Path arguments. The companion object hands a base
 * address and this interface's class to NetworkService.
 */
package com.brasaren.ammobile.ui.exchange.data

import com.brasaren.ammobile.support.NetworkService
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

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ExchangeAPI {

    /**
     * pageNo is a String, so the caller formats the page number itself, for example "1", and it
     * goes into the path unchanged.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getCustomerExchangeWithPagination/{organizationId}/{userId}/{pageNo}")
    fun myExchangeList(
        @Path("organizationId") organizationId: Int,
        @Path("userId") userId: String,
        @Path("pageNo") pageNo: String
    ): Observable<MyExchangeList>

    /**
     * Sends the whole answer object as the request body and parses the reply into
     * CustomerExchangeDeviceAnsResponse.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/customerExchangeDeviceAns")
    fun customerExchangeDeviceAns(@Body customerExchangeDeviceAns: CustomerExchangeDeviceAns)
            : Observable<CustomerExchangeDeviceAnsResponse>

    @GET("ecommerce_customer_new/EcommerceCustomerNew/getExchangeCommunicationByExchangeId/{exchange_id}")
    fun getExchangeCommunicationByExchangeId(@Path("exchange_id") exchange_id: Int): Observable<ExchangeCommunication>

    /**
     * Retrofit matches placeholders by name, not by argument order, so getPreview(7, 3, 1)
     * requests getCustomerExchangeAns/1/3/7, with organisation first and exchange last.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getCustomerExchangeAns/{organisation_id}/{user_id}/{exchange_id}")
    fun getPreview(
        @Path("exchange_id") exchange_id : Int,
        @Path("user_id") user_id : Int,
        @Path("organisation_id") organizationId : Int,
    ): Observable<GetPreviewExchange>

    /**
     * The reply is returned as a raw ResponseBody, so the caller reads the body itself.
     */
    @PUT("ecommerce_customer_new/EcommerceCustomerNew/UpdatecustomerExchange/{exchange_id}")
    fun updatecustomerExchangeDeviceAns4(
        @Path("exchange_id") exchange_id: Int,
        @Body customerExchangeDeviceAns: ExchangeAnswer4Request
    ): Observable<ResponseBody>


    /**
     * Like the update calls, this returns the unparsed ResponseBody.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/ClonecustomerExchangeDeviceAns")
    fun ClonecustomerExchangeDeviceAns(@Body customerExchangeDeviceAns: Clone): Observable<ResponseBody>

    /**
     * Here the argument order (user, exchange, organisation) matches the order in the URL, unlike
     * getPreview.
     */
    @PUT("ecommerce_customer_new/EcommerceCustomerNew/UpdatecustomerExchangeDeviceAns/{user_id}/{exchange_id}/{organisation_id}")
    fun UpdatecustomerExchangeDeviceAns(
        @Path("user_id") user_id : Int,
        @Path("exchange_id") exchange_id: Int,
        @Path("organisation_id") organizationId : Int,
        @Body customerExchangeDeviceAns: UpdatecustomerExchangeDeviceAnsRequest
    ): Observable<ResponseBody>

    /**
     * The question set number is fixed in the path: 1 here, 2 and 3 in the next two methods. Sets
     * 1 and 3 parse into GetExchangeList1, and set 2 parses into GetExchangeList2.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getExchangeDeviceQuestionWithLanguage/{organizationId}/1/{lang}")
    fun getExchangeDeviceQuestion1(
        @Path("organizationId") organizationId : Int,
        @Path("lang") lang: String): Observable<GetExchangeList1>

    @GET("ecommerce_customer_new/EcommerceCustomerNew/getExchangeDeviceQuestionWithLanguage/{organizationId}/2/{lang}")
    fun getExchangeDeviceQuestion2(
        @Path("organizationId") organizationId : Int,
        @Path("lang") lang: String): Observable<GetExchangeList2>

    @GET("ecommerce_customer_new/EcommerceCustomerNew/getExchangeDeviceQuestionWithLanguage/{organizationId}/3/{lang}")
    fun getExchangeDeviceQuestion3(
        @Path("organizationId") organizationId : Int,
        @Path("lang") lang: String): Observable<GetExchangeList1>


    /**
     * Uses the same URL as getExchangeDeviceQuestion below. The two methods differ only in the
     * model the reply is parsed into: GetExchangeAnswer4 here, GetExchangeDeviceQuestion there.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getCustomerExchangeAnsWithQuestion/{question_type}/{organisation_id}/{exchange_id}/{user_id}")
    fun getExchangeDeviceQuestion4(
        @Path("question_type") question_type: String,
        @Path("organisation_id") organizationId : Int,
        @Path("exchange_id") exchange_id : Int,
        @Path("user_id") user_id : Int,
    ): Observable<GetExchangeAnswer4>

    @GET("ecommerce_customer_new/EcommerceCustomerNew/getCustomerExchangeAnsWithQuestion/{question_type}/{organisation_id}/{exchange_id}/{user_id}")
    fun getExchangeDeviceQuestion(
        @Path("question_type") question_type: String,
        @Path("organisation_id") organizationId : Int,
        @Path("exchange_id") exchange_id : Int,
        @Path("user_id") user_id : Int):
            Observable<GetExchangeDeviceQuestion>


    @Multipart
    @POST("aws_portal_upload/awsResourceUploadController/uploadToS3Bucket/{userId}")
    fun uploadChatImage(
        @Path("userId") userId : String,
        @Part file: MultipartBody.Part
    ): Observable<ChatImageResponse>

    /**
     * The base address ends with a slash, which Retrofit requires before it appends the relative
     * paths above.
     */
    companion object : NetworkService<ExchangeAPI>(
        "https://exchange-api.example/flaskapp/",
        ExchangeAPI::class.java)

}
