package com.brasaren.ammobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasaren.ammobile.ui.splash.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Does the host's part, as Android would: starts the app at its launcher screen, and starts the
 * screens the app asks for.
 */
object AppHost {

    /** Starts SplashScreenActivity and follows the app to the screen it lands on. */
    fun launch(): Activity {
        // Started before the splash screen so that the base URL property is set before any API is
        // built.
        TestBackend.start()
        return follow(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
    }

    /**
     * Lets the app run until it has asked for a screen and gone quiet, then starts the last screen it
     * asked for (the one on top); returns the given screen when none was asked for.
     */
    fun follow(from: Activity, quietMillis: Long = 1500, timeoutMillis: Long = 20_000): Activity {
        val instrumentation = shadowOf(RuntimeEnvironment.getApplication())
        var last: Intent? = null
        var lastAt = System.currentTimeMillis()
        val end = lastAt + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // idleFor moves the main looper clock forward, so delayed posts such as timers run.
            // The sleep gives background threads time to deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            // Each read takes one request off the queue. The loop keeps only the latest one.
            val next = instrumentation.nextStartedActivity
            if (next != null) {
                last = next
                lastAt = System.currentTimeMillis()
            } else if (last != null && System.currentTimeMillis() - lastAt > quietMillis) {
                break
            }
        }
        return last?.let { start(it) } ?: from
    }

    /** Starts the screen an intent names. */
    fun start(intent: Intent): Activity {
        // Only explicit intents work here: an intent without a component throws.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The texts a user sees on a screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            // isShown is false when the view or any of its ancestors is hidden.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
