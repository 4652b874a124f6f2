/*
 * Checks the notification history screen for a newly registered customer and for a signed-out one.
 * Registering creates one welcome notification whose text includes the customer's name and
 * referral code. The test waits until the list holds that one row, then lays the list out to read
 * it. Signing in as user 0 afterwards shows the empty message instead of rows.
 */
package com.brasaren.ammobile.ui.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    /** A customer's history shows title, text and the day it came; no history shows the empty message. */
    @Test
    fun historyAndItsEmptyMessage() {
        val user = TestBackend.register("Meena", "meena@notify.example")
        TestBackend.signIn(RuntimeEnvironment.getApplication(), user.get("user_id").asInt)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_notification)
        // The history loads asynchronously, so the test polls the adapter before laying out the
        // list.
        TestBackend.awaitUntil { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("Welcome", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Welcome to AM Mobile, Meena. Your referral code is ${user.get("referral_code").asString}.",
            row.findViewById<TextView>(R.id.amount).text.toString())
        // The date is today's, formatted in the default locale, so the notification must carry the
        // day the customer registered.
        assertEquals(SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date()),
            row.findViewById<TextView>(R.id.dt).text.toString())
        // With a row shown, the empty message stays GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.message).visibility)

        // Signed out (user 0) the server knows no history.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), 0)
        val empty = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val message = empty.findViewById<TextView>(R.id.message)
        // The test waits on the message's visibility, because an empty adapter is also the state
        // before loading.
        TestBackend.awaitUntil { message.visibility == View.VISIBLE }
        assertEquals("No notification found", message.text.toString())
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.rv_notification).adapter!!.itemCount)
    }
}
