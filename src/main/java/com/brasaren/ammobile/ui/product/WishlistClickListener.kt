/*
 * Toggles the current product's wishlist state from the text button and keeps the star button and
 * label in step. The label text is the only state read: exactly "ADD TO WISHLIST" sends a "y"
 * request, and any other text sends "n". Both branches need a signed-in user and a connection, and
 * once the request is sent they set the star, rewrite the label and show a toast. Unlike
 * LikeListener, the meta id comes from owner.activity.productMetaId rather than from
 * productDetails.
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
import org.jetbrains.anko.startActivity

class WishlistClickListener(private val owner: OverViewFromDbCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A stored user id of 0 counts as signed out, so login opens and nothing is sent.
        if (ProfileManager.getUserId(owner.activity.applicationContext) == 0) {
            owner.activity.startActivity<LoginActivity>()
        } else {
            val textView = owner.activity.findViewById<TextView>(R.id.txtwishlist)
            // The label tells whether the product is currently in the wishlist
            if (textView.text.toString() == "ADD TO WISHLIST") {

                val wishlistrequest = AddFavouriteRequest()
                wishlistrequest.customerId = ProfileManager.getUserId(owner.activity.applicationContext!!)
                wishlistrequest.isFavourite = "y"
                // This is read directly from the activity, so it needs no loaded productDetails.
                wishlistrequest.productMetaId = owner.activity.productMetaId
                wishlistrequest.organisation_id = ORGANIZATION_ID
                // Offline nothing is sent, so the label and star keep their state.
                if (owner.activity.hasConnection()) {
                    owner.activity.mViewModel.addFavourite(wishlistrequest)
                } else {
                    val toast = Toast.makeText(
                        owner.activity,
                        R.string.err_internet_connection,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return
                }
                val starButton = owner.activity.findViewById<LikeButton>(R.id.star_button)
                // The star is set to match the new label so that both controls show the same
                // state.
                starButton.setLiked(true)

                // This looks up the same txtwishlist view again and rewrites it to the remove
                // label, which sends the next tap to the remove branch.
                val textView = owner.activity.findViewById<View>(R.id.txtwishlist) as TextView
                textView.text = "REMOVE FROM WISHLIST"

                val toast =
                    Toast.makeText(
                        owner.activity,
                        "Product is added to my wishlist",
                        Toast.LENGTH_SHORT
                    )
                toast.show()
            } else {
                val wishlistrequest = AddFavouriteRequest()
                wishlistrequest.customerId = ProfileManager.getUserId(owner.activity.applicationContext!!)
                wishlistrequest.isFavourite = "n"
                wishlistrequest.productMetaId = owner.activity.productMetaId
                wishlistrequest.organisation_id = ORGANIZATION_ID
                // As in the add branch, offline nothing is sent and the star and label keep their
                // state.
                if (owner.activity.hasConnection()) {
                    owner.activity.mViewModel.addFavourite(wishlistrequest)
                } else {
                    val toast = Toast.makeText(
                        owner.activity,
                        R.string.err_internet_connection,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return
                }
                val starButton = owner.activity.findViewById<LikeButton>(R.id.star_button)
                // The star is cleared to match the add label set next.
                starButton.setLiked(false)

                val textView = owner.activity.findViewById<View>(R.id.txtwishlist) as TextView
                textView.text = "ADD TO WISHLIST"

                val toast =
                    Toast.makeText(
                        owner.activity,
                        "Product is removed to my wishlist",
                        Toast.LENGTH_SHORT
                    )
                toast.show()
            }
        }
    }
}
