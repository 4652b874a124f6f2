/*
 * Reacts to the star LikeButton adding or removing the product from the wishlist. Both directions
 * build an AddFavouriteRequest with the user id, the product meta id from the loaded details and
 * the organisation id, flagged "y" for like and "n" for unlike, and send it through the same
 * addFavourite call on the activity's view model. After the call, the txtwishlist label is
 * rewritten to the opposite action and a toast confirms. Offline, the star is toggled back and
 * nothing else changes. A user id of 0 sends the user to LoginActivity.
 */
package com.brasaren.ammobile.ui.product

import android.widget.TextView
import android.widget.Toast
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import com.like.LikeButton
import com.like.OnLikeListener
import org.jetbrains.anko.startActivity

/**
 * Both callbacks read productMetaId from details with !!, so a null details, response, product
 * details or id throws.
 */
class WishlistStarLikeListener(private val observer: ProductObserver, private
val details: GetProductDetails?) : OnLikeListener {
    override fun liked(likeButton: LikeButton) {

        if (ProfileManager.getUserId(observer.activity.applicationContext) != 0) {


            val addFavouriteRequest =AddFavouriteRequest()
            addFavouriteRequest.customerId= ProfileManager.getUserId(observer.activity.applicationContext)
            addFavouriteRequest.isFavourite= "y"
            addFavouriteRequest.productMetaId= details?.responseList?.productDetails?.productMetaId!!.toInt()
            addFavouriteRequest.organisation_id= ORGANIZATION_ID

            if (observer.activity.hasConnection()) {
                observer.activity.mViewModel.addFavourite(addFavouriteRequest)
            } else {
                val toast = Toast.makeText(
                    observer.activity,
                    R.string.err_internet_connection,
                    Toast.LENGTH_SHORT
                )
                toast.show()
                // Offline nothing is sent, so the star is set back and the label keeps its state.
                likeButton.setLiked(false)
                return
            }
            val button: TextView = observer.activity.findViewById<TextView>(R.id.txtwishlist)
            // This text and "ADD TO WISHLIST" must match exactly the strings
            // WishlistTextClickListener compares, because that listener picks add or remove from
            // the label.
            button.text = "REMOVE FROM WISHLIST"
            Toast.makeText(observer.activity, "Product is added to my wishlist", Toast.LENGTH_SHORT).show()

        } else {
            observer.activity.startActivity<LoginActivity>()
        }
    }

    override fun unLiked(likeButton: LikeButton) {
        if (ProfileManager.getUserId(observer.activity.applicationContext) != 0) {
            val addFavouriteRequest = AddFavouriteRequest()
            addFavouriteRequest.customerId = ProfileManager.getUserId(observer.activity.applicationContext)
            addFavouriteRequest.isFavourite = "n"
            addFavouriteRequest.productMetaId = details?.responseList?.productDetails?.productMetaId!!.toInt()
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
                // Undoes the unlike so the star stays filled to match the label, which still reads
                // REMOVE FROM WISHLIST.
                likeButton.setLiked(true)
                return
            }
            val button: TextView = observer.activity.findViewById<TextView>(R.id.txtwishlist)
            button.text = "ADD TO WISHLIST"

            Toast.makeText(observer.activity, "Product is removed to my wishlist", Toast.LENGTH_SHORT).show()

        } else {
            observer.activity.startActivity<LoginActivity>()
        }
    }


}
