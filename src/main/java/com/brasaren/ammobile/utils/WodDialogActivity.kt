/*
 * Plays a single video on a dialog-style screen, building its media source from the "ImageUrl"
 * string extra. bindViews keeps that source in a field, so the player can be started again from it
 * in onResume after being released each time the activity pauses. mPlayerReleased records that a
 * release has happened. The close button releases the player and finishes the activity.
 */
package com.brasaren.ammobile.utils

import android.net.Uri
import android.os.Bundle
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.jarvanmo.exoplayerview.media.SimpleMediaSource
import kotlinx.android.synthetic.main.activity_wod_dialog.*

class WodDialogActivity : BaseActivity() {
    private var mImageUri: Uri? = null
    private var mMediaSource: SimpleMediaSource? = null
    private var mPlayerReleased = false

    companion object {
        private const val EXTRA_WOD = "com.brasaren.aps:EXTRA_WOD"
    }

    override fun getLayout(): Int = R.layout.activity_wod_dialog;

    override fun getMenu(): Int = 0;

    override fun bindViews(savedInstanceState: Bundle?) {
        if (intent != null) {
            val imageUrl = intent.getStringExtra("ImageUrl")
            val mediaSource = SimpleMediaSource(imageUrl)
            mMediaSource = mediaSource
            mpw_video_player.play(mediaSource)
            imgBtnCloseWod.setOnClickListener {
                mpw_video_player.releasePlayer()
                finish()
            }
        }


    }

    // Releasing on pause stops playback whenever the screen leaves the foreground; it is
    // started again when the activity resumes.
    override fun onPause() {
        super.onPause()
        mpw_video_player.releasePlayer()
        mPlayerReleased = true
    }

    override fun onResume() {
        super.onResume()
        val mediaSource = mMediaSource
        // mPlayerReleased is false until the first pause, so a resume that follows no pause does
        // not call play again.
        if (mPlayerReleased && mediaSource != null) {
            mPlayerReleased = false
            mpw_video_player.play(mediaSource)
        }
    }



}
