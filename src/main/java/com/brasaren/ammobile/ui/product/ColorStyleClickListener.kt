/*
 * Highlights the colour tab of a product screen and, when the activity has a connection, asks the
 * activity's view model for the colour list of the current product. The request combines the
 * product id, the user id from ProfileManager, and RAM and storage values taken from the product's
 * metKeyValue entries, chosen by how many entries there are. The observer and the product details
 * are set once by the constructor and only read on each click.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.LinearLayout
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.utils.ProfileManager

class ColorStyleClickListener: View.OnClickListener{
    /**
     * Set only by the constructor from a non-null argument, so the repeated !! on it cannot fail
     * after construction.
     */
    private var observer : ProductObserver? = null
    /**
     * May be null, and every read goes through safe calls, so a null value falls through to the
     * last branch and sends no RAM or storage.
     */
    private  var details : GetProductDetails? =null

    override fun onClick(v: View?) {
        // The colour container gets the hover shape and the style container the plain shape, which
        // makes the colour tab look selected; this happens even without a connection.
        val  llColor = observer!!.activity.findViewById<LinearLayout>(R.id.ll_color)
        llColor.background = observer!!.activity.resources.getDrawable(R.drawable.shapehover)
        val llStyle = observer!!.activity.findViewById<LinearLayout>(R.id.ll_style)
        llStyle.background = observer!!.activity.resources.getDrawable(R.drawable.shape)
        if (observer!!.activity.hasConnection()) {
            // Missing RAM or storage values are sent as "na"
            if(details?.responseList?.productDetails?.metKeyValue != null && details?.responseList?.productDetails?.metKeyValue!!.size==3) {
                if(!details?.responseList?.productDetails?.metKeyValue?.get(2)!!.ram.isNullOrEmpty()&& !details?.responseList?.productDetails?.metKeyValue?.get(0)!!.storage.isNullOrEmpty()) {


                    observer!!.activity.mViewModel.getColorlist(
                        details?.responseList?.productDetails?.productId.toString(),
                        details?.responseList?.productDetails?.metKeyValue?.get(2)!!.ram!!,
                        ProfileManager.getUserId(observer!!.activity.applicationContext).toString(),
                        details?.responseList?.productDetails?.metKeyValue?.get(0)!!.storage!!
                    )
                }else {
                    observer!!.activity.mViewModel.getColorlist(
                        details?.responseList?.productDetails?.productId.toString(),
                        "na",
                        ProfileManager.getUserId(observer!!.activity.applicationContext).toString(),
                        "na"
                    )
                }
            }else if(details?.responseList?.productDetails?.metKeyValue != null && details?.responseList?.productDetails?.metKeyValue!!.size==2) {
                if(!details?.responseList?.productDetails?.metKeyValue?.get(0)!!.storage.isNullOrEmpty()) {
                    observer!!.activity.mViewModel.getColorlist(
                        details?.responseList?.productDetails?.productId.toString(),
                        "na",
                        ProfileManager.getUserId(observer!!.activity.applicationContext).toString(),
                        details?.responseList?.productDetails?.metKeyValue?.get(0)!!.storage!!
                    )
                }else{
                    observer!!.activity.mViewModel.getColorlist(
                        details?.responseList?.productDetails?.productId.toString(),
                        "na",
                        ProfileManager.getUserId(observer!!.activity.applicationContext).toString(),
                        "na"
                    )
                }

            }else{
                observer!!.activity.mViewModel.getColorlist(
                    details?.responseList?.productDetails?.productId.toString(),
                    "na",
                    ProfileManager.getUserId(observer!!.activity.applicationContext).toString(),
                    "na"
                )

            }


        }
    }

    constructor(observer:ProductObserver,details :  GetProductDetails?) {

        this.observer = observer
        this.details = details
    }

}
