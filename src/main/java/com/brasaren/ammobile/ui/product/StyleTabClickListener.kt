/*
 * Switches the product screen to its style tab and asks the view model for the colour list that
 * matches the product's RAM and storage options. The tab highlight changes first, so it switches
 * even without a connection, though no request follows in that case. RAM and storage are read from
 * fixed positions in the product's metKeyValue list, with "na" sent for whichever one is absent.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import android.widget.LinearLayout
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.utils.ProfileManager

internal class StyleTabClickListener(
    private val observer: ProductObserver,
    private val productDetails: GetProductDetails?
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val llcolor = observer.activity.findViewById<LinearLayout>(R.id.ll_color)
        llcolor.setBackground(observer.activity.getResources().getDrawable(R.drawable.shape))

        val llstyle = observer.activity.findViewById<LinearLayout>(R.id.ll_style)
        llstyle.setBackground(observer.activity.getResources().getDrawable(R.drawable.shapehover))

        if (!observer.activity.hasConnection()) {
            return
        }
        if (!observer.activity.hasConnection()) {
            // No internet connection
            return
        }

        val metkeysize = productDetails?.getResponseList()!!.getProductDetails()?.metKeyValue

        // With three entries, storage is read from position 0 and RAM from position 2, and both
        // must be non-empty.
        if(metkeysize !=null && metkeysize.size == 3 && !metkeysize[2].ram.isNullOrEmpty() && !metkeysize[0].storage.isNullOrEmpty() ) {
            observer.activity.mViewModel.getColorlist(
                productDetails?.getResponseList()?.getProductDetails()?.productId.toString(),
                metkeysize!![2].ram,
                ProfileManager.getUserId(observer.activity.applicationContext).toString(),
                metkeysize!![0].storage
            )
        }else if (metkeysize !=null && metkeysize.size == 2 && !metkeysize[0].storage.isNullOrEmpty()){

            // With two entries and storage at position 0, RAM is sent as "na".
            observer.activity.mViewModel.getColorlist(
                productDetails?.getResponseList()?.getProductDetails()?.productId.toString(),
                "na",
                ProfileManager.getUserId(observer.activity.applicationContext).toString(),
                metkeysize!![0].storage
            )

        }else{

            // Any other shape, including a null list or empty values, sends "na" for both RAM and
            // storage.
            observer.activity.mViewModel.getColorlist(
                productDetails?.getResponseList()?.getProductDetails()?.productId.toString(),
                "na",
                ProfileManager.getUserId(observer.activity.applicationContext).toString(),
                "na"
            )

        }

    }

}
