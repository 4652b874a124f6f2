/*
 * Defines a private callback object that accepts a CatalogProduct and does nothing.
 */
package com.brasaren.ammobile.ui.home

import com.brasaren.ammobile.ui.home.data.module.newhome.CatalogProduct

private object CatelogBindHistoryItemObserver : Function1<CatalogProduct, Unit> {
    override fun invoke(it: CatalogProduct) {
    }

}
