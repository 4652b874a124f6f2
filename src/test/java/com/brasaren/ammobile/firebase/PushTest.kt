/*
 * Drives the app's push handling under Robolectric. ElsaMessagingService receives messages the way
 * Firebase delivers them, the test reads the notification it posts, and HomeActivity is started or
 * sent a new intent with that notification's tap intent. Robolectric only records the screens and
 * services the app starts, so the tests read them off the shadow application and build the token
 * job themselves. TestBackend answers the app's network calls and lets the tests check what it
 * stored.
 */
package com.brasaren.ammobile.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.CatelogSeeMoreActivity
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.product.OffersLandScapeActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes the prefs the app reads on start, including the signed-in user id and store id 22,
     * before any screen or service is built. TestBackend.start brings the server up first.
     */
    private fun signedIn(userId: Int) {
        TestBackend.start()
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        TestBackend.signIn(app, userId)
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", 22)
    }

    /** Delivers a push as Firebase does (off the main thread) and returns the notification it shows. */
    private fun push(service: ElsaMessagingService, data: Map<String, String>): Notification {
        val nm = app.getSystemService(NotificationManager::class.java)
        // Clearing first leaves only this push's notification, so single() fails when no
        // notification or more than one is shown.
        nm.cancelAll()
        val delivery = thread { service.onMessageReceived(RemoteMessage(data, null)) }
        // Idles the main looper while the delivery thread runs, so any work the service posts to
        // the main thread can finish.
        TestBackend.awaitUntil { !delivery.isAlive }
        return shadowOf(nm).allNotifications.single()
    }

    /** The screens the app asked for since the last call. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * A push reaches the declared service and shows its notification; tapping it opens Home,
     * which routes a product offer, a landing-page offer and a catalogue to their screens.
     */
    @Test
    fun pushShowsANotificationAndATapRoutesFromHome() {
        signedIn(TestBackend.register("Neel", "neel.b1@example.com").get("user_id").asInt)
        // Checks the manifest: exactly one service in this package answers the messaging action,
        // and it is ElsaMessagingService.
        val declared = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(ElsaMessagingService::class.java.name, declared.single().serviceInfo.name)

        val service = Robolectric.buildService(ElsaMessagingService::class.java).create().get()
        val product = push(service, mapOf("title" to "Nova X1 launch", "message" to "10% off today",
            "image-url" to TestBackend.server.baseUrl() + "img/push-nova.png", "notification_type" to "1",
            "offer_type" to "1", "offer_id" to "501", "product_id" to "101", "product_meta_id" to "1001",
            "product_meta_code" to "NX1", "product_name" to "Nova X1", "is_landing_page" to "0"))
        assertEquals("Nova X1 launch", product.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("10% off today", product.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("am_mobile_notifications", product.channelId)
        assertNotNull(product.extras.get(Notification.EXTRA_PICTURE))

        val tap = shadowOf(product.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        // Home may ask for more than one screen while it sets up, so the product screen is picked
        // out by class.
        val homeC = Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
        val details = started().single { it.component!!.className == ProductDetailsActivity::class.java.name }
        // offer_type 1 with is_landing_page 0 routes to the product screen, carrying product_id
        // 101 and product_meta_id 1001 as its extras.
        assertEquals("101", details.getStringExtra("productId"))
        assertEquals("1001", details.getStringExtra("productMetaId"))

        // Home is open now, so later taps arrive as new intents.
        val landing = push(service, mapOf("title" to "Zenith festival", "message" to "Flat 1000 off", "notification_type" to "1",
            "offer_type" to "2", "offer_id" to "502", "product_id" to "0", "product_meta_id" to "0",
            "product_meta_code" to "0", "product_name" to "Zenith 9", "is_landing_page" to "1"))
        homeC.newIntent(shadowOf(landing.contentIntent).savedIntent)
        val offer = started().single()
        // is_landing_page 1 with offer_type 2 routes to the offer screen, with offer_id 502 passed
        // on as offersId.
        assertEquals(OffersLandScapeActivity::class.java.name, offer.component!!.className)
        assertEquals("502", offer.getStringExtra("offersId"))
        assertEquals("2", offer.getStringExtra("offerType"))

        val catalogue = push(service, mapOf("title" to "Best of Nova", "message" to "New picks", "notification_type" to "2",
            "catalog_id" to "1", "catalog_name" to "Best of Nova", "product_id" to "0", "product_meta_id" to "0",
            "product_meta_code" to "0", "product_name" to "", "is_landing_page" to "0"))
        homeC.newIntent(shadowOf(catalogue.contentIntent).savedIntent)
        val see = started().single()
        // notification_type 2 routes to the catalogue screen, with catalog_id and catalog_name as
        // its extras.
        assertEquals(CatelogSeeMoreActivity::class.java.name, see.component!!.className)
        assertEquals("1", see.getStringExtra("catalogId"))
        assertEquals("Best of Nova", see.getStringExtra("catalogName"))

        val invalid = push(service, mapOf("title" to "Old offer", "message" to "Expired", "notification_type" to "1",
            "offer_type" to "2", "offer_id" to "9", "product_id" to "0", "product_meta_id" to "0",
            "product_meta_code" to "0", "product_name" to "", "is_landing_page" to "0"))
        homeC.newIntent(shadowOf(invalid.contentIntent).savedIntent)
        // offer_type 2 with is_landing_page 0 and offer id 9 opens no screen and only shows this
        // toast.
        assertEquals("Invalid Offer", ShadowToast.getTextOfLatestToast())
        assertTrue(started().isEmpty())
    }

    /**
     * Home saves this device's token for the signed-in customer, and a refreshed token goes up
     * through TokenJobService's job, which then ends.
     */
    @Test
    fun deviceTokenIsSavedFromHomeAndByTheTokenJob() {
        val id = TestBackend.register("Ira", "ira.b2@example.com").get("user_id").asInt
        signedIn(id)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        // Home sends this device's token for the customer; the wait lasts until the server has
        // stored it.
        TestBackend.awaitUntil { TestBackend.server.deviceToken(id) == token }

        // Home also started TokenJobService, and reading it here takes it off the queue before
        // onNewToken adds the next one.
        assertEquals(TokenJobService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        Robolectric.buildService(ElsaMessagingService::class.java).create().get().onNewToken("refreshed-token-1")
        val refreshJob = shadowOf(app).nextStartedService
        // Robolectric only records the started service, so the test builds it from that intent and
        // runs its start command itself.
        val job = Robolectric.buildService(TokenJobService::class.java, refreshJob).create().startCommand(0, 1).get()
        TestBackend.awaitUntil { TestBackend.server.deviceToken(id) == "refreshed-token-1" }
        // The job stops itself once the refreshed token is stored.
        TestBackend.awaitUntil { shadowOf(job).isStoppedBySelf }
    }
}
