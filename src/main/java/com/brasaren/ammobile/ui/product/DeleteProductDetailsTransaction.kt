/*
 * A Realm transaction that removes cached product detail rows for the product named in the
 * activity's intent extras.
 */
package com.brasaren.ammobile.ui.product

import com.brasaren.ammobile.realm.DBProductDetailsResponse
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.ResponseList

import io.realm.Realm

class DeleteProductDetailsTransaction(val activity: ProductDetailsActivity, val responseList: ResponseList) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // A non-null, non-zero meta id narrows the delete to rows matching both productId and
        // productmetaId; a meta id of 0 takes the else branch instead.
        if (responseList.productDetails.productMetaId != null && (responseList.productDetails.productMetaId != 0.toLong())) {
            realm.where(DBProductDetailsResponse::class.java)
                    .equalTo("productId", activity.intent.getStringExtra("productId"))
                    .and().equalTo("productmetaId", activity.intent.getStringExtra("productMetaId"))
                    .findAll()
                    .deleteAllFromRealm()
        } else {
            // Deletes every cached row for this productId, whatever its meta id.
            realm.where(DBProductDetailsResponse::class.java)
                    .equalTo("productId", activity.intent.getStringExtra("productId"))
                    .findAll()
                    .deleteAllFromRealm()

        }

    }
}
