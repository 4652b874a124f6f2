/*
 * Defines a private callback object that accepts an OfferProduct and does nothing.
 */
package com.brasaren.ammobile.ui.home

import com.brasaren.ammobile.ui.home.data.module.newhome.OfferProduct

private object HomeAdaptersBindHistoryItemObserver : Function1<OfferProduct, Unit> {
    override fun invoke(it: OfferProduct) {
    }

}
