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
import com.brasaren.ammobile.ui.home.data.module.NewArrivale
import com.brasaren.ammobile.utils.WodDialogActivity
import org.jetbrains.anko.startActivity

/**
 * One page of the home screen's new-arrivals pager, shaped like ProductDtlsFragment: it shows the
 * entry's offer image; a tap opens the product (image type 1) or plays the entry as a video, as the
 * new-arrivals carousel does.
 */
class NewArrivalFragment : BaseFragment() {

    companion object {
        private const val BUNDLE_KEY_INTRO = "bundle_key_intro"

        /**
         * The list and position are the pager's call shape; a page needs only its own entry.
         */
        fun newInstance(introScreen: NewArrivale, introScreens: ArrayList<NewArrivale>, position: Int): NewArrivalFragment {
            val fragment = NewArrivalFragment()
            // Only the entry is stored. bundleOf throws unless NewArrivale is Parcelable or
            // Serializable.
            fragment.arguments = bundleOf(BUNDLE_KEY_INTRO to introScreen)
            return fragment
        }
    }

    override fun getLayout(): Int = R.layout.fragment_productdetails

    override fun getMenu(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Arguments outlive recreation, so the page rebuilds from them. A fragment made
            // without newInstance has no entry, and this cast throws.
            val introScreen = it[BUNDLE_KEY_INTRO] as NewArrivale
            // Type 1 hides the play button and every other type shows it, matching the two click
            // branches below.
            if (introScreen.image_type == 1) {
                ViewUtils.gone(requireView().findViewById<ImageView>(R.id.playbt))
            } else {
                ViewUtils.show(requireView().findViewById<ImageView>(R.id.playbt))
            }
            requireView().findViewById<RelativeLayout>(R.id.introLayout).setOnClickListener {
                if (introScreen.image_type == 1) {
                    // The product name goes empty and the id goes as a string.
                    requireActivity().startActivity<ProductActivity>(
                        "productName" to "",
                        "productId" to "${introScreen.productId}"
                    )
                } else {
                    // Any type other than 1 hands offerImage to WodDialogActivity as "ImageUrl".
                    requireActivity().startActivity<WodDialogActivity>("ImageUrl" to introScreen.offerImage)
                }
            }
            Glide.with(requireActivity()).load(introScreen.offerImage)
                .placeholder(R.drawable.placeholder)
                .into(requireView().findViewById<ImageView>(R.id.introScreen))
        }
    }
}
