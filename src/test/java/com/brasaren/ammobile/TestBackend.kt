package com.brasaren.ammobile

import android.content.Context
import android.os.Looper
import com.brasaren.ammobile.backend.StubBackend
import com.brasaren.ammobile.ext.putPrefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The stand-in backend, started once per test run, with the app pointed at it before any API is built.
 */
object TestBackend {

    val server: StubBackend by lazy {
        // Port 0 lets the system pick a free port. The property is set inside also, before the
        // lazy value is handed out, and lazy runs this once per process.
        StubBackend.start(0).also { System.setProperty("ammobile.baseUrl", it.baseUrl() + "flaskapp/") }
    }

    fun start(): StubBackend = server

    /**
     * Network calls run on RxJava's io threads and answer on the main looper: idle it until the
     * condition holds.
     */
    fun awaitUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            // Throws IllegalStateException after the timeout.
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            // Runs whatever the io threads have posted back to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A JSON call to a path under flaskapp/, as the app would make it; returns the whole answer. */
    fun call(method: String, path: String, json: String? = null): JsonObject {
        val c = URL(server.baseUrl() + "flaskapp/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // HttpURLConnection throws on an error status, so a failed call ends the test here.
        return c.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }

    /** Registers a customer (optionally with someone's referral code) and returns its responseList. */
    fun register(firstName: String, email: String, referralCode: String = ""): JsonObject =
        call("POST", "ecommerce_customer_new/EcommerceCustomerNew/AddCustomer",
            """{"first_name":"$firstName","email":"$email","password":"secret","referal_code":"$referralCode"}""")
            .getAsJsonObject("responseList")

    /** Stores the signed-in user id where ProfileManager reads it. */
    fun signIn(context: Context, userId: Int) = putPrefs(context, "preference::profile", "prefKeyUserId", userId)
}
