/*
 * Lazily builds and caches one Retrofit implementation of a service interface, using Gson for
 * bodies and RxJava 2 for call results. The first read of instance builds it under a lock, and
 * later reads return the cached object.
 */
package com.brasaren.ammobile.support

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Takes in a base url and the token of the service interface
 * Provides lazy load of instances of these token
 */
open class NetworkService<I>(private val baseUrl: String, private val serviceClass: Class<I>) {

    /**
     * Volatile so a value written inside the lock is seen by threads that read it without locking.
     */
    @Volatile
    private var cachedInstance : I? = null

    @get:JvmName("instance")
    val instance : I
        get() = cachedInstance ?: synchronized(this) {
            // Checked again inside the lock so two threads racing past the first check build only
            // one service.
            cachedInstance ?: buildService().also { cachedInstance = it }
        }

    fun getInstance(): I = instance

    private fun buildService() : I {

        val okHttpBuilder = OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)

        val client :OkHttpClient = okHttpBuilder.build()

        return Retrofit.Builder()
                .baseUrl(System.getProperty("ammobile.baseUrl", baseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(serviceClass)
    }
}
