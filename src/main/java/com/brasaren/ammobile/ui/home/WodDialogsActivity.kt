/*
 * Shows a word-of-the-day image, whose URL arrives as an intent extra, in a window sized almost to
 * the full screen, and lets the user share it. bindViews sizes the window, reads the extra and
 * asks Glide to load the bitmap into mImageTarget. When the bitmap arrives, the target saves it as
 * a JPEG, keeps the resulting Uri in mImageUri, displays it, reveals the share buttons and wires
 * the Facebook button to the in-memory bitmap. The WhatsApp button reads mImageUri instead, so it
 * can only share after loading and saving have both finished.
 */
package com.brasaren.ammobile.ui.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.utils.FileManager
import com.brasaren.ammobile.utils.ImageManager
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import kotlinx.android.synthetic.main.activity_wod_dialog.*
import org.jetbrains.anko.intentFor
import java.io.File

class WodDialogsActivity : BaseActivity() {

    var mWod = ""
    var mImageUri: Uri? = null
    /**
     * The save runs before the share buttons are made visible, so mImageUri already holds its
     * value (a Uri, or null if saving failed) by the time a user can tap one.
     */
    private val mImageTarget = object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            mImageUri = getImageUri(resource)
            imgWod.setImageBitmap(resource)
            ViewUtils.show(imgBtnShareFacebook)
            ViewUtils.show(imgBtnShareWhatsApp)
            ViewUtils.show(shareNow)

            imgBtnShareFacebook.setOnClickListener {
                if (mWod != null)
                    shareOnFacebook(resource)
                else
                    Toast.makeText(this@WodDialogsActivity, "Unable to build share image", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getMenu(): Int = 0

    override fun getLayout(): Int = R.layout.activity_wod_dialog

    override fun bindViews(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            // toInt truncates, so on a 1080x1920 display this gives 1069 (from 1069.2) and 1900
            // (from 1900.8); the same numbers also cap Glide's decode size below.
            val screenWidth = (resources.displayMetrics.widthPixels * 0.99).toInt()
            val screenHeight = (resources.displayMetrics.heightPixels * 0.99).toInt()
            window.setLayout(screenWidth, screenHeight)

            // Throws NullPointerException if the activity was started without EXTRA_WOD, that is,
            // by an intent not built through create.
            mWod = intent.getStringExtra(EXTRA_WOD)!!

            val image = Glide.with(this)
                    .asBitmap()
                    .load(mWod)
                    .override(screenWidth, screenHeight)
                    .into(mImageTarget)

            if (image == null)
                finish()
        }

        // Until the target has saved the bitmap, mImageUri is null and a tap only shows the toast.
        imgBtnShareWhatsApp.setOnClickListener {
            if(mImageUri != null){
                shareOnWhatsApp(mImageUri!!)
            }else{
                Toast.makeText(this@WodDialogsActivity, "Unable to build share image", Toast.LENGTH_SHORT).show()
            }
        }

        imgBtnCloseWod.setOnClickListener { finish() }
    }

    private fun shareOnWhatsApp(imageUri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // Restricting the intent to this one package means no chooser appears; if that app is
        // missing, startActivity throws ActivityNotFoundException, handled below.
        shareIntent.setPackage("com.whatsapp")
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, "#Download Am Mobile app. ${getString(R.string.app_link)}")
        shareIntent.type = "image/jpeg"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "WhatsApp application not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Any exception thrown while building the content or showing the dialog is reported with the
     * same not-found toast.
     */
    internal fun shareOnFacebook(imageBitmap: Bitmap) {
        try {
            val shareHashTag = ShareHashtag.Builder().setHashtag("#Download Am Mobile app. ${getString(R.string.app_link)}").build()
            val sharePhoto = SharePhoto.Builder().setBitmap(imageBitmap).setCaption("Word of the Day").build()
            val sharePhotoContent = SharePhotoContent.Builder().addPhoto(sharePhoto).setShareHashtag(shareHashTag).build()
            ShareDialog.show(this, sharePhotoContent)
        } catch (e: Exception) {
            Toast.makeText(this, "Facebook application not found", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The file name is fixed, so each loaded image overwrites the previous IMG_wod.jpg; returns
     * null when ImageManager returns no path.
     */
    fun getImageUri(inImage: Bitmap): Uri? {
        val path = ImageManager.saveImageBitmap(inImage, File(FileManager.getImageDirectory(this), "IMG_wod.jpg"))
        return if (path != null) Uri.parse(path) else null
    }

    companion object {
        /**
         * bindViews reads the extra under this same key, so create and bindViews must keep using
         * it.
         */
        private const val EXTRA_WOD = "com.brasaren.ssc:EXTRA_WOD"

        fun create(context: Context, wod: String): Intent =
                context.intentFor<WodDialogsActivity>(EXTRA_WOD to wod)
    }
}
