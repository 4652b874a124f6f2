/*
 * Realm-persisted product record that holds catalog text, type and meta identifiers, in and out
 * prices, offer settings and discount figures, plus nullable lists of linked key-value and image
 * objects. Every constructor parameter has a default so Realm can create instances with no
 * arguments, and the class is open so Realm can subclass it. The copy method updates an existing
 * instance field by field instead of building a new object; on a managed object it must run inside
 * a Realm write transaction.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

open class DBProduct (
    var productId: Int = 0,

    var productName: String = "",

    var productLongDescription: String = "",

    var productShortDescription: String = "",

    var productType: String = "",

    var productTypeId: Int = 0,

    var productMetaId: Int = 0,

    var productMetaCode: String = "",

    var inPrice: Double = 0.0,

    var outPrice: Double = 0.0,

    var pmProductMetaId: Int = 0,

    var metaKeyText: String = "",

    var metKeyValue: RealmList<DBMetKeyValue>? = null,

    var productOfferType: Int = 0,

    var isLandingPage: Int = 0,

    var offerImageType: Int = 0,

    var offerId: Int = 0,

    var appearence: Int = 0,

    var offerImage: String = "",

    var absolutePrice: Int = 0,

    var discountPercentage: Int = 0,

    var discountValue: Int = 0,

    var image: RealmList<DBImages>? = null) : RealmObject() {

    // Overwrites every field of this object in place with the given values.
    fun copy(productId: Int, productName: String, productLongDescription: String, productShortDescription: String, productType: String, productTypeId: Int, productMetaId: Int, productMetaCode: String, inPrice: Double, outPrice: Double, pmProductMetaId: Int, metaKeyText: String, metKeyValue: RealmList<DBMetKeyValue>?, productOfferType: Int, isLandingPage: Int, offerImageType: Int, offerId: Int, appearence: Int, offerImage: String, absolutePrice: Int, discountPercentage: Int, discountValue: Int, image: RealmList<DBImages>?) {

        // Assignments follow a different order than the parameters, but each field is written
        // exactly once and none depends on another, so the order has no effect.
        this.productId = productId
        this.productName = productName
        this.productLongDescription = productLongDescription
        this.productShortDescription = productShortDescription
        this.productType = productType
        this.productTypeId = productTypeId
        this.productMetaId = productMetaId
        this.productMetaCode = productMetaCode
        this.inPrice = inPrice
        this.outPrice = outPrice
        this.offerId = offerId
        this.pmProductMetaId = pmProductMetaId
        this.metaKeyText = metaKeyText
        this.metKeyValue = metKeyValue
        this.image = image
        this.productOfferType = productOfferType
        this.isLandingPage = isLandingPage
        this.offerImageType = offerImageType
        this.offerImage = offerImage
        this.appearence = appearence
        this.absolutePrice = absolutePrice
        this.discountPercentage = discountPercentage
        this.discountValue = discountValue
    }
}
