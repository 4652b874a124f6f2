/*
 * Realm-stored product details response keyed by string product and meta ids, with one nested
 * details object and nullable lists of suggested, compared and offer entries; copy refreshes an
 * instance in place, inside a write transaction when managed.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

open class DBProductDetailsResponse (
    var productId: String = "",
    var productmetaId: String = "",
    var productsdtls: DBproductsdtlsDatum? = null,
    var suggestedProductData: RealmList<DBSuggestedProductDatum>? = null,
    var compareProductData: RealmList<DBCompareProductDatum>? = null,
    var offerData: RealmList<DBOfferDatum>? = null) : RealmObject() {

    // Overwrites every field of this object in place with the given values.
    fun copy(productId: String, productmetaId: String, productsdtls: DBproductsdtlsDatum, suggestedProductData: RealmList<DBSuggestedProductDatum>?, compareProductData: RealmList<DBCompareProductDatum>?, offerData: RealmList<DBOfferDatum>?) {
        this.productId = productId
        // The details parameter is non-null, so copy can never clear it, while the three lists may
        // be set to null.
        this.productsdtls = productsdtls
        this.suggestedProductData = suggestedProductData
        this.compareProductData = compareProductData
        this.offerData = offerData
        this.productmetaId = productmetaId
    }
}
