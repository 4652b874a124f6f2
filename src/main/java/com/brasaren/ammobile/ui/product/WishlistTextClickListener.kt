/*
 * Toggles the product's wishlist state from the txtwishlist text label, and uses the label's own
 * text as the current state. When it reads exactly "ADD TO WISHLIST", a request flagged "y" is
 * sent; otherwise one flagged "n" is sent. Both go through the view model's addFavourite. Only
 * after a request is handed over are the star_button LikeButton and the label switched and a toast
 * shown, which keeps both controls in step with WishlistStarLikeListener, since it writes the same
 * label texts. Signed-out users (id 0) go to LoginActivity.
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

class WishlistTextClickListener(private val observer: ProductObserver) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (ProfileManager.getUserId(observer.activity.applicationContext) != 0) {
            val button = observer.activity.findViewById<TextView>(R.id.txtwishlist)
            val text = button.text.toString()
            // Any text other than this exact string, such as "REMOVE FROM WISHLIST" or a different
            // letter case, takes the remove branch.
            if (text == "ADD TO WISHLIST") {
                val addFavouriteRequest = AddFavouriteRequest()
                addFavouriteRequest.customerId = ProfileManager.getUserId(observer.activity.applicationContext)
                addFavouriteRequest.isFavourite = "y"
                // The meta id comes from the activity's productMetaId string parsed with toInt,
                // not from the loaded details as in the star listener. A non-numeric value throws
                // NumberFormatException.
                addFavouriteRequest.productMetaId = observer.activity.productMetaId.toInt()
                addFavouriteRequest.organisation_id = ORGANIZATION_ID
                val likeButtonn = observer.activity.findViewById<LikeButton>(R.id.star_button)

                // Offline nothing is sent, so the star and label keep their state.
                if (observer.activity.hasConnection()) {
                    observer.activity.mViewModel.addFavourite(addFavouriteRequest)
                } else {
                    val toast = Toast.makeText(
                        observer.activity,
                        R.string.err_internet_connection,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return
                }
                // Setting the star in code keeps it matching the new label when the user taps the
                // text rather than the star.
                likeButtonn.setLiked(true)
                val button: TextView = observer.activity.findViewById(R.id.txtwishlist)
                button.text = "REMOVE FROM WISHLIST"
                Toast.makeText(observer.activity, "Product is added to my wishlist", Toast.LENGTH_SHORT).show()

            } else {
                // Remove branch: same request with flag "n", and once it is sent the star and label
                // are set back to the add state.
                val addFavouriteRequest = AddFavouriteRequest()
                addFavouriteRequest.customerId = ProfileManager.getUserId(observer.activity.applicationContext)
                addFavouriteRequest.isFavourite = "n"
                addFavouriteRequest.productMetaId = observer.activity.productMetaId.toInt()
                addFavouriteRequest.organisation_id = ORGANIZATION_ID

                if (observer.activity.hasConnection()) {
                    observer.activity.mViewModel.addFavourite(addFavouriteRequest)
                } else {
                    val toast = Toast.makeText(
                        observer.activity,
                        R.string.err_internet_connection,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    // When offline, a removal also leaves the star filled and the label at its
                    // remove text.
                    return
                }
                val likeButton = observer.activity.findViewById<LikeButton>(R.id.star_button)
                likeButton.setLiked(false)
                val button: TextView = observer.activity.findViewById<TextView>(R.id.txtwishlist)
                button.text = "ADD TO WISHLIST"
                Toast.makeText(observer.activity, "Product is removed to my wishlist", Toast.LENGTH_SHORT).show()

            }
        } else {
            observer.activity.startActivity<LoginActivity>()

        }
    }


}
