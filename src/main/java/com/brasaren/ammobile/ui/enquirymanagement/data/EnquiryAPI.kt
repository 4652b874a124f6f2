/*
 * Declares the Retrofit endpoints for enquiries: lists, enquiry types, the messages of one
 * enquiry, creating enquiries, sending messages and uploading a chat file. Each call returns an
 * RxJava Observable, and callers get the service through the companion object.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.SendChatRequest
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.SendChatResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.uploadfile.ChatImageResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.communication.GetCommunicationList
import com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry.CreateEnquiryRequest
import com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry.CreateEnquiryResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.type.GetEnquiryTypeList
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface EnquiryAPI {
    /**
     * The organization id and user id fill the path in this order. Retrofit percent-encodes path
     * values, so a slash inside userId stays within one segment.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getEnquiryList/{organizationId}/{userId}")
    fun GetEnquiryList(
        @Path("organizationId") organizationId: Int,
        @Path("userId") userId: String
    ): Observable<GetEnquiryList>


    @GET("ecommerce_customer_new/EcommerceCustomerNew/getEnquiryTypeListWithLanguage/{organizationId}/{lang}")
    fun getTypeEnquiryList(
        @Path("organizationId") organizationId: Int,@Path("lang") lang: String
    ): Observable<GetEnquiryTypeList>

    @GET("ecommerce_customer_new/EcommerceCustomerNew/getCommunicationList/{organizationId}/{userId}/{enquiryId}")
    fun getCommunicationList(
        @Path("organizationId") organizationId: Int,
        @Path("userId") userId: String,
        @Path("enquiryId") enquiryId: String
    ): Observable<GetCommunicationList>

    /**
     * Retrofit's converter writes the request object as the body. No ids go in the path, so they
     * must travel inside the request.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/createEnquiry")
    fun createEnquiry(@Body createEnquiryRequest: CreateEnquiryRequest): Observable<CreateEnquiryResponse>

    @POST("ecommerce_customer_new/EcommerceCustomerNew/createEnquiryCommunication")
    fun createEnquiryCommunication(@Body sendChatRequest: SendChatRequest): Observable<SendChatResponse>

    @Multipart
    @POST("aws_portal/awsResourceController/uploadToS3Bucket/{userId}")
    fun uploadChatImage(
        @Path("userId") userId: String,
        @Part file: MultipartBody.Part):Observable<ChatImageResponse>

    /**
     * The base URL ends in a slash, so each relative path above is added after it.
     */
    companion object : NetworkService<EnquiryAPI>(
        "https://enquiry-server.example/flaskapp/",
        EnquiryAPI::class.java
    )
}
