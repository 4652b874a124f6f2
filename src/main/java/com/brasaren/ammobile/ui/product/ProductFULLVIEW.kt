/*
 * Shows one product media item full screen, either as a zoomable image or, when its imageType is
 * 2, as a video thumbnail that becomes an inline player when tapped. newInstance packs the Image
 * and two positions into the arguments bundle, and onViewCreated reads them back, toggles the
 * video container against the zoom view and loads the picture with Glide. onPause releases the
 * player so playback stops when the host pauses.
 */
package com.brasaren.ammobile.ui.product

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseFragment
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.Image
import com.jarvanmo.exoplayerview.media.SimpleMediaSource
import com.jarvanmo.exoplayerview.ui.ExoVideoView
import com.ortiz.touchview.TouchImageView

class ProductFULLVIEW : BaseFragment() {

    /**
     * These keys are shared by newInstance and onViewCreated; if the strings differ, the bundle
     * lookup returns null and the non-null casts in onViewCreated throw.
     */
    companion object {
        private const val BUNDLE_KEY_INTRO = "bundle_key_intro"
        private const val BUNDLE_KEY_POSITION = "bundle_key_position"
        private const val BUNDLE_KEY_CLICKPOS = "bundle_key_clickposition"
        /**
         * bundleOf throws for value types a Bundle cannot hold, so Image must stay Parcelable, as
         * the pager activity's extras already require.
         */
        fun newInstance(introScreen: Image, position: Int, clickposition: Int): ProductFULLVIEW {
            val fullview = ProductFULLVIEW()
            fullview.arguments = bundleOf(BUNDLE_KEY_INTRO to introScreen, BUNDLE_KEY_POSITION to position, BUNDLE_KEY_CLICKPOS to clickposition)
            return fullview
        }
    }

    override fun getMenu(): Int = 0

    override fun getLayout(): Int = R.layout.fragment_fullproductview

    /**
     * Releasing on every pause stops video audio and decoding once the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<ExoVideoView>(R.id.mpw_video_player).releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // With no arguments nothing is bound, and every view keeps the visibility set in the
        // layout.
        if (args != null) {
            val introScreen: Image = args[BUNDLE_KEY_INTRO] as Image
            val positions = args[BUNDLE_KEY_POSITION] as Int
            val clickposition = args[BUNDLE_KEY_CLICKPOS] as Int
            // Type 2 means video: the container with its thumbnail is shown and the zoomable view
            // is hidden; any other value is treated as a still image.
            if (introScreen.imageType == 2) {
                val videoview: RelativeLayout = requireView().findViewById(R.id.video)
                videoview.show()
                val touchimage: TouchImageView = requireView().findViewById(R.id.introScreen)
                touchimage.gone()
                // The image field holds the video's address here, so the placeholder remains
                // unless Glide can draw a frame from it; activity!! throws if the fragment is
                // detached.
                Glide.with(activity!!).load(introScreen.image).placeholder(R.drawable.videothumbnail).into(requireView().findViewById<ImageView>(R.id.videoview))
            } else {
                val videoview: RelativeLayout = requireView().findViewById(R.id.video)
                videoview.gone()
                val touchimage: TouchImageView = requireView().findViewById(R.id.introScreen)
                touchimage.show()
                Glide.with(activity!!).load(introScreen.image).placeholder(R.drawable.placeholder).into(requireView().findViewById<TouchImageView>(R.id.introScreen))
            }
            // Tapping the video area hides the previews and plays the video in place
            requireView().findViewById<RelativeLayout>(R.id.video).setOnClickListener {
                val touchimage: TouchImageView = requireView().findViewById(R.id.introScreen)
                touchimage.gone()
                val videoircImage: ImageView = requireView().findViewById(R.id.videoview)
                videoircImage.gone()
                val play: ImageView = requireView().findViewById(R.id.playbt)
                play.gone()
                val video: ExoVideoView = requireView().findViewById(R.id.mpw_video_player)
                video.show()
                // The same string that fed the thumbnail becomes the media source for the player.
                val source = SimpleMediaSource(introScreen.image)
                requireView().findViewById<ExoVideoView>(R.id.mpw_video_player).play(source)
            }
        }
    }
}
