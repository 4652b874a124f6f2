/*
 * Shows one page of a product's image gallery, built only from the arguments that newInstance
 * stores. The page gets its own Image, its position and the whole image list, which onViewCreated
 * reads back to show or hide the play icon and to load the picture with Glide. Tapping the page
 * opens the full view screen, which gets the position and the whole list so it can start at the
 * tapped image.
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
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.Image
import org.jetbrains.anko.startActivity

class ProductDtlsFragment : BaseFragment() {

    companion object {
        private const val BUNDLE_KEY_INTRO = "bundle_key_intro"
        private const val BUNDLE_KEY_POSITION = "bundle_key_position"

        private const val BUNDLE_KEY_IMAGES = "bundle_key_images"

        /**
         * The Image and the list go into a Bundle, so Image must be a type bundleOf accepts, such
         * as Parcelable or Serializable, or bundleOf throws.
         */
        fun newInstance(introScreen: Image, introScreens: ArrayList<Image>, position: Int) : ProductDtlsFragment {
            val fragment = ProductDtlsFragment()
            fragment.arguments = bundleOf(BUNDLE_KEY_INTRO to introScreen,BUNDLE_KEY_POSITION to position,BUNDLE_KEY_IMAGES to introScreens)
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_productdetails
    }

    override fun getMenu(): Int {
        return 0
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is set up: no click handler is attached and no image is
        // loaded.
        arguments?.let {
            val introScreen = it[BUNDLE_KEY_INTRO] as Image
            val mypos = it[BUNDLE_KEY_POSITION] as Int

            val mypos1 = it[BUNDLE_KEY_IMAGES] as ArrayList<Image>
            // Image type 2 is a video: show the play button and a video thumbnail
              if (introScreen.imageType==2){
                  ViewUtils.show(requireView().findViewById<ImageView>(R.id.playbt))
              }else{
                  ViewUtils.gone(requireView().findViewById<ImageView>(R.id.playbt))
              }


            requireView().findViewById<RelativeLayout>(R.id.introLayout).setOnClickListener(View.OnClickListener {

                // The position is sent as a String, so the receiving screen has to parse it back
                // into a number.
                requireActivity().startActivity<ProductfullViewActivity>(
                    "pos" to mypos.toString(), "images" to mypos1
                )

            })

            // A video page shows the video thumbnail until Glide finishes loading, and any other
            // type shows the generic placeholder; activity!! throws if the fragment is detached.
            if (introScreen.imageType==2){
                Glide.with(activity!!).load(introScreen.image)
                    .placeholder(R.drawable.videothumbnail)
                    .into(requireView().findViewById<ImageView>(R.id.introScreen))

            }else{
                Glide.with(activity!!).load(introScreen.image)
                    .placeholder(R.drawable.placeholder)
                    .into(requireView().findViewById<ImageView>(R.id.introScreen))

            }
        }
    }


}
