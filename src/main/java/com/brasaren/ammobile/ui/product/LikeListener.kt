/*
 * Handles the star button on a product screen by sending a favourite request through the owner's
 * view model, or by opening login when no user is signed in. liked sends "y" and unLiked sends
 * "n", and both build the request the same way from the stored user id, the loaded product's meta
 * id and the organisation id. Once a request is sent, the wishlist label is rewritten, so
 * WishlistClickListener, which reads that label, acts on the new state. The label and toast change
 * right after the request is sent, without waiting for its result.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import com.like.LikeButton
import com.like.OnLikeListener
import org.jetbrains.anko.startActivity

class LikeListener(owner: OverViewFromDbCallback) : OnLikeListener {

    private val owner: OverViewFromDbCallback

    init {
        this.owner = owner
    }

    override fun liked(likeButton: LikeButton) {
        // A stored user id of 0 counts as signed out, so login opens and no request is built.
        if (ProfileManager.getUserId(owner.activity.applicationContext) == 0) {
            owner.activity.startActivity<LoginActivity>()
        } else {
            val wishlistrequest = AddFavouriteRequest()
            wishlistrequest.customerId = ProfileManager.getUserId(owner.activity.applicationContext!!)
            wishlistrequest.isFavourite = "y"
            // productDetails must already be loaded, because a null productDetails or
            // productMetaId throws here.
            wishlistrequest.productMetaId = owner.activity.productDetails?.productMetaId!!.toInt()
            wishlistrequest.organisation_id = ORGANIZATION_ID
            // Offline, no request is sent and nothing is queued, so the star is set back and the
            // label and toast below are skipped.
            if (owner.activity.hasConnection()) {
                owner.activity.mViewModel.addFavourite(wishlistrequest)
            } else {
                val toast = Toast.makeText(
                    owner.activity,
                    R.string.err_internet_connection,
                    Toast.LENGTH_SHORT
                )
                toast.show()
                likeButton.setLiked(false)
                return
            }

            // The label text is the state WishlistClickListener compares, so it must match that
            // listener's strings exactly.
            val textView = owner.activity.findViewById<View>(R.id.txtwishlist) as TextView
            textView.text = "REMOVE FROM WISHLIST"

            val toast = Toast.makeText(
                owner.activity,
                "Product is added to my wishlist",
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    /**
     * Mirrors liked with "n" and the opposite label text.
     */
    override fun unLiked(likeButton: LikeButton) {
        if (ProfileManager.getUserId(owner.activity.applicationContext) == 0) {
            owner.activity.startActivity<LoginActivity>()
        } else {
            val wishlistrequest = AddFavouriteRequest()
            wishlistrequest.customerId = ProfileManager.getUserId(owner.activity.applicationContext!!)
            wishlistrequest.isFavourite = "n"
            wishlistrequest.productMetaId = owner.activity.productDetails?.productMetaId!!.toInt()
            wishlistrequest.organisation_id = ORGANIZATION_ID
            // Offline the star is put back to liked, so it still matches the unchanged label.
            if (owner.activity.hasConnection()) {
                owner.activity.mViewModel.addFavourite(wishlistrequest)
            } else {
                val toast = Toast.makeText(
                    owner.activity,
                    R.string.err_internet_connection,
                    Toast.LENGTH_SHORT
                )
                toast.show()
                likeButton.setLiked(true)
                return
            }

            val textView = owner.activity.findViewById<View>(R.id.txtwishlist) as TextView
            textView.text = "ADD TO WISHLIST"

            val toast = Toast.makeText(
                owner.activity,
                "Product is removed to my wishlist",
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }
}
