/*
 * Turns incoming push messages into system notifications that open HomeActivity. onMessageReceived
 * takes the title and message from the data payload, or from the notification block when the data
 * lacks them. It copies type-specific ids from the data into the service's fields, fetches an
 * optional image, then hands everything to sendNotification. That method packs the values as
 * extras into the launch intent, registers the channel on Oreo and later, picks a picture or text
 * style and posts the notification. onNewToken passes each refreshed token to TokenJobService,
 * which uploads it.
 */
package com.brasaren.ammobile.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ui.home.HomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.net.URL
import java.net.URLConnection

import kotlin.random.Random

import org.jetbrains.anko.notificationManager

class ElsaMessagingService : FirebaseMessagingService() {
    /**
     * These fields hold the ids read from a message; a field the matched branch doesn't set keeps
     * its prior value (the default on a fresh service), and all of them are forwarded as intent
     * extras.
     */
    var offer_type = "0"
    var catalog_id = "0"
    var offer_id = "0"
    var product_id = "0"
    var product_meta_code = "0"
    var product_meta_id = "0"
    var islandingpage= "0"
    var productname= ""
    var cataloguename= ""


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("Message data payload: ", remoteMessage.data.toString())

        // Every payload value is read from the data map by string key, and image-url may be
        // absent, in which case no image is fetched.
        var image_url = remoteMessage.data["image-url"]
        var title = remoteMessage.data["title"]
        // For data without "title" and a notification block titled "Sale", title becomes "Sale";
        // if both are absent it stays null and the check below drops the message.
        if (title == null) title = remoteMessage.notification?.title
        var message = remoteMessage.data["message"]
        if (message == null) message = remoteMessage.notification?.body
        var notificationType = remoteMessage.data["notification_type"]

        // Type "1" fills the offer fields and type "2" the catalogue fields, and each key a branch
        // reads must be present, since !! throws on a missing one; any other type, or none, leaves
        // the fields as they are.
        when(notificationType){
            "1"->{
                 offer_type = remoteMessage.data["offer_type"]!!;
                 offer_id = remoteMessage.data["offer_id"]!!;
                 product_id = remoteMessage.data["product_id"]!!;
                 product_meta_id = remoteMessage.data["product_meta_id"]!!
                 product_meta_code = remoteMessage.data["product_meta_code"]!!
                 productname = remoteMessage.data["product_name"]!!
                 islandingpage = remoteMessage.data["is_landing_page"]!!
            }
            "2"->{
                catalog_id = remoteMessage.data["catalog_id"]!!;
                cataloguename = remoteMessage.data["catalog_name"]!!
                product_id = remoteMessage.data["product_id"]!!;
                product_meta_id = remoteMessage.data["product_meta_id"]!!
                product_meta_code = remoteMessage.data["product_meta_code"]!!
                productname = remoteMessage.data["product_name"]!!
                islandingpage = remoteMessage.data["is_landing_page"]!!
            }
        }

        // The bitmap stays null when the payload has no image-url or when both loaders fail, and
        // that null later selects the text-only style.
        var bitmap: Bitmap? = null
        if (!image_url.isNullOrEmpty()) {
            bitmap = getImage(image_url)
        }
        // Both title and message are needed to build the notification, so a message missing either
        // one shows nothing.
        if (title.isNullOrEmpty() || message.isNullOrEmpty()) return
        sendNotification(title, message, bitmap,notificationType, offer_id, catalog_id,product_id,product_meta_code,product_meta_id, offer_type,cataloguename,islandingpage,productname)
    }

    /**
     * Each newly issued token is handed to a scheduled job rather than sent here, so the upload
     * can be retried by the dispatcher.
     */
    override fun onNewToken(token: String) {
        Log.e("Refreshed token:", token)
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        token?.let { TokenJobService.schedule(this, it) }
    }

    private fun getPendingIntent(intent: Intent): PendingIntent {
        return PendingIntent.getActivity(this, REQUEST_CODE_PREFERRED_SCREEN, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getPendingIntentWithBackStack(intent: Intent): PendingIntent? {
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addNextIntentWithParentStack(intent)
        return taskStackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT)
    }



    /**
     * The channel uses the default notification sound with badge, vibration and lights on;
     * creating a channel whose id already exists keeps that channel's earlier sound and
     * importance.
     */
    private fun getNotificationChannel(channelId: String, uri: Uri): NotificationChannel {
        val channel = NotificationChannel(
                channelId,
                "myELSA",
                NotificationManager.IMPORTANCE_DEFAULT)

        val audioAttributes = AudioAttributes.Builder().apply {
            setUsage(AudioAttributes.USAGE_NOTIFICATION)
        }.build()
        with(channel) {
            setSound(uri, audioAttributes)
            setShowBadge(true)
            enableVibration(true)
            enableLights(true)
        }

        return channel
    }

    /**
     * Decodes the launcher icon, used as the large icon whenever no image was loaded.
     */
    private fun getLargeIcon(): Bitmap {
        return BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
    }

    private fun getImage(imageURL: String): Bitmap? {
        // Load via Glide first, fall back to a plain URL connection
        try {
            val futureTarget = Glide.with(this)
                    .asBitmap()
                    .load(imageURL)
                    .submit()
            // get() blocks the calling thread until the bitmap is decoded; if the load fails, the
            // exception sends the same URL to getBitmapFromURL.
            return futureTarget.get()
        } catch (e: Exception) {
            return getBitmapFromURL(imageURL)
        }
    }

    private fun sendNotification(title: String, message: String, bitmapImage: Bitmap?,
                                 notificationType: String?, offer_id: String, catid: String,productId: String,
                                 meatacode : String,productmetaid : String, offertype: String,cataloguename: String,isindingpage: String,
                                 productname: String) {
        // The same channel id goes to the builder and to the channel created below, so the two
        // must match for the notification to post on Oreo and later.
        val channelId = getString(R.string.elsa_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent= Intent(applicationContext,HomeActivity::class.java).apply {
        putExtra("notificationType",notificationType)
        putExtra("offerId",offer_id)
        putExtra("catalogId",catid)
        putExtra("productId",productId)
        putExtra("productMetaCode",meatacode)
        putExtra("productMetaId",productmetaid)
        putExtra("offerType",offertype)
            putExtra("cataloguename",cataloguename)
            putExtra("islandingpage",isindingpage)
            putExtra("productname",productname)
            // With SINGLE_TOP, a HomeActivity already at the top receives the extras through
            // onNewIntent instead of a new instance being created.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_am_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationManager.createNotificationChannel(getNotificationChannel(channelId, defaultSoundUri))
        } else {
            notificationBuilder.setSound(defaultSoundUri)
        }
        // Without an image, BigTextStyle lets a long message expand in full; with one,
        // BigPictureStyle shows the image when expanded and the message as its summary.
        if (bitmapImage == null) {
            notificationBuilder.apply {
                setLargeIcon(getLargeIcon())
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
            }
        } else {
            notificationBuilder.apply {
                setLargeIcon(bitmapImage)
                setStyle(NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmapImage)
                        .setSummaryText(message))
            }
        }

        notificationManager.notify(Random(100).nextInt(), notificationBuilder.build())
    }

    /**
     * Opens the URL directly and decodes the stream; any exception, such as a malformed URL or a
     * network error, yields null, and decodeStream also returns null for data it can't decode.
     */
    private fun getBitmapFromURL(imageURL: String): Bitmap? {
        return try {
            val url = URL(imageURL)
            val connection: URLConnection = url.openConnection()
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            return BitmapFactory.decodeStream(input)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val ACTION_APP_NOTIFICATION = "action_notification"
        private const val REQUEST_CODE_PREFERRED_SCREEN: Int = 2002
    }
}
