/*
 * Replaces the cached product details in Realm with a fresh response, then redraws the overview
 * from the database.
 */
package com.brasaren.ammobile.ui.product

import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.ResponseList

import io.realm.Realm

internal fun ProductDetailsActivity.saveProductDetailsInDB(responseList: ResponseList) {
    with(Realm.getDefaultInstance()) {
        // The delete runs before the save, so the old rows for this product are cleared first.
        executeTransaction(DeleteProductDetailsTransaction(this@saveProductDetailsInDB, responseList))
        executeTransaction(SaveProductDetailsTransaction(this@saveProductDetailsInDB, responseList))
        close()
        try {
            showOverViewFromDB()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
