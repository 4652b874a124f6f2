/*
 * Sets up the product detail screen on the activity held by the callback. Control visibility
 * depends on the login state, the is_online flag and the stock text. It then builds the displayed
 * product name from up to three metKeyValue entries. When images exist, it fills the swipeable
 * pager, links the dot indicator and loads the first image into a separate image view. Because it
 * only changes views, it must run on the thread that owns the activity's views.
 */
package com.brasaren.ammobile.ui.product

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.utils.ProfileManager
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class OverViewUpdater(private val outer: OverViewFromDbCallback) : Runnable {
    override fun run() {
        with(outer.activity) {
            findViewById<LinearLayout>(R.id.ll_details).show()
            // A non-zero user id shows the stock label and 0 hides it. The out-of-stock text set
            // below does not change this visibility.
            if (ProfileManager.getUserId(this) != 0) {
                findViewById<TextView>(R.id.inStock).show()
            } else {
                findViewById<TextView>(R.id.inStock).gone()
            }

            // Products with is_online 0 hide the store notice and contact icons and allow buying
            // or booking. A null productDetails is not equal to 0, so it takes the store branch.
            if (productDetails?.is_online == 0) {
                findViewById<TextView>(R.id.txtStore).gone()
                findViewById<ImageView>(R.id.enquery).gone()
                findViewById<ImageView>(R.id.calltoSupport).gone()

                // Only the exact string "In Stock" counts as available; any other value, including
                // null, falls to the out-of-stock case.
                if (productDetails?.stock == "In Stock") {
                    findViewById<ImageView>(R.id.soldOut).gone()
                    findViewById<MaterialButton>(R.id.txtBuyNow).show()
                    findViewById<LinearLayout>(R.id.pricedetails).show()
                    findViewById<MaterialButton>(R.id.txtBookNow).gone()
                } else {
                    findViewById<MaterialButton>(R.id.txtBuyNow).gone()
                    findViewById<MaterialButton>(R.id.txtAddCart).gone()
                    // With no stock, booking replaces buying, and the add-to-cart and quantity
                    // controls are hidden.
                    findViewById<MaterialButton>(R.id.txtBookNow).show()
                    findViewById<TextView>(R.id.qty).gone()
                    findViewById<TextView>(R.id.inStock).text = "Out of stock"
                    findViewById<TextView>(R.id.inStock).setTextColor(Color.RED)
                }
            } else {
                // Store-only products hide the buy, cart, quantity and book controls in both stock
                // cases, leaving only the price and the store notice.
                findViewById<TextView>(R.id.txtStore).show()
                findViewById<ImageView>(R.id.enquery).show()
                findViewById<ImageView>(R.id.calltoSupport).show()
                if (productDetails?.stock == "In Stock") {
                    findViewById<ImageView>(R.id.soldOut).gone()
                    findViewById<MaterialButton>(R.id.txtBuyNow).gone()
                    findViewById<MaterialButton>(R.id.txtAddCart).gone()
                    findViewById<TextView>(R.id.qty).gone()
                    findViewById<LinearLayout>(R.id.pricedetails).show()
                    findViewById<MaterialButton>(R.id.txtBookNow).gone()
                    findViewById<TextView>(R.id.txtStore).show()
                } else {
                    findViewById<MaterialButton>(R.id.txtBuyNow).gone()
                    findViewById<MaterialButton>(R.id.txtAddCart).gone()

                    findViewById<MaterialButton>(R.id.txtBookNow).gone()
                    findViewById<TextView>(R.id.qty).gone()
                    findViewById<LinearLayout>(R.id.pricedetails).show()
                    findViewById<TextView>(R.id.txtStore).show()
                    findViewById<TextView>(R.id.inStock).text = "Out of stock"
                    findViewById<TextView>(R.id.inStock).setTextColor(Color.RED)

                }
                // The notice text is set only for store-only products, after either stock case.
                findViewById<TextView>(R.id.txtStore).text= "** This offer is available on the store. Please contact with us through call/whatsapp/visit our store **"

            }

            // Index 0 supplies storage, 1 supplies color and 2 supplies ram. For example, name "X"
            // with color "Blue", ram "4GB" and storage "64GB" gives "X (Blue,4GB RAM,64GB
            // Storage)". Any other size above 1 that passes the same storage and color checks
            // drops the ram part. Otherwise the plain name is shown.
            productDetails?.let { product ->
                if (product.metKeyValue?.size == 3 && !product.metKeyValue!![0].storage.isNullOrEmpty() && !product.metKeyValue!![1].color.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.txtProductName).text = "${product.productName} (${product.metKeyValue!![1].color},${product.metKeyValue!![2].ram} RAM,${product.metKeyValue!![0].storage} Storage)"
                } else if (product.metKeyValue!!.size > 1 && !product.metKeyValue!![0].storage.isNullOrEmpty() && !product.metKeyValue!![1].color.isNullOrEmpty()
                ) {
                    findViewById<TextView>(R.id.txtProductName).text = "${product.productName} (${product.metKeyValue!![1].color},${product.metKeyValue!![0].storage})"
                } else {
                    findViewById<TextView>(R.id.txtProductName).text = product.productName
                }

            }

            if (productDetails?.images!!.isNotEmpty()) {
                val mAdapter = ProductDetailsActivity.IntroAdapter(supportFragmentManager, productDetails?.images!!)

// View pager to swipe views
                findViewById<ViewPager>(R.id.pager).adapter = mAdapter

                // Setting the limit to the image count keeps every page loaded once created, so
                // pages are not recreated while swiping.
                findViewById<ViewPager>(R.id.pager).offscreenPageLimit = productDetails?.images!!.size
                findViewById<WormDotsIndicator>(R.id.spring_dots_indicator).setViewPager(findViewById<ViewPager>(R.id.pager))
            }


            if (productDetails?.images!!.isNotEmpty()) {
                // Only the first image is loaded into imv_mobile, separately from the pager pages.
                Glide.with(this).load(productDetails?.images!![0]!!.image).into(findViewById<ImageView>(R.id.imv_mobile))
            }
        }
    }

}
