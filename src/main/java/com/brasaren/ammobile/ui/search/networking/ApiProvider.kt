/*
 * Builds one Retrofit instance and creates service implementations from it, using okHttpClient and
 * Gson conversion.
 */
package com.brasaren.ammobile.ui.search.networking

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * portal class for Retrofit
 */
object ApiProvider {

    /**
     * Read and connect timeouts are sixty minutes each, so a stalled request can hold its caller
     * that long.
     */
    val okHttpClient = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.MINUTES)
        .connectTimeout(60, TimeUnit.MINUTES)
        .build()

    private val httpClient: OkHttpClient
        get() {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY

            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(logging)
            return httpClient.build()
        }

    /**
     * Built once, when the object is first used, so setting the ammobile.baseUrl system property
     * after that has no effect; when the property is unset, ApiService.BASE_URL is the base.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("ammobile.baseUrl", ApiService.BASE_URL))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each call asks the shared retrofit for a fresh implementation of the given interface.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }
}
