package com.brasaren.ammobile

import android.os.Looper
import com.brasaren.ammobile.backend.StubBackend
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in backend, started once per test run, with the app pointed at it before any API is built.
 */
object TestBackend {

    val server: StubBackend by lazy {
        StubBackend.start(0).also { System.setProperty("ammobile.baseUrl", it.baseUrl() + "flaskapp/") }
    }

    fun start(): StubBackend = server

    /**
     * Network calls run on RxJava's io threads and answer on the main looper: idle it until the
     * condition holds.
     */
    fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
