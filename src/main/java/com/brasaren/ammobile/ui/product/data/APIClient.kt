/*
 * Builds a Retrofit instance that parses JSON with Gson and sends requests through an OkHttp
 * client whose read and connect timeouts are 60 minutes each.
 */
package com.brasaren.ammobile.ui.product.data

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {
    private lateinit var retrofit: Retrofit
    fun getClient(): Retrofit {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.MINUTES).connectTimeout(60, TimeUnit.MINUTES).build()

        val httpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()

        // The base URL comes from the ammobile.baseUrl system property when it is set, otherwise
        // the default; each call builds a new instance and overwrites the stored field.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("ammobile.baseUrl", "https://api.example/flaskapp/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()



        return retrofit
    }

}
