package com.brasaren.ammobile.ui.mywishlist

import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OfferDatum

/**
 * A function taking one OfferDatum whose empty invoke has no effect.
 */
object ObserverOfferAction : (OfferDatum) -> Unit {
    override fun invoke(offer: OfferDatum) {
    }

}
