/*
 * Offer callback that accepts any OfferDatum and does nothing.
 */
package com.brasaren.ammobile.ui.product

import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OfferDatum

object NoOpOfferHandler : (OfferDatum) -> Unit {
    override fun invoke(p0: OfferDatum) {

    }

}
