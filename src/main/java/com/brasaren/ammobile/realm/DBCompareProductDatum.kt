/*
 * Defines a Realm model for one product's comparison record: identifiers, texts, prices, loyalty
 * points, flags, rating, stock and links to nested Realm objects for key values and other
 * specifications. Callers either build it through its all-default constructor or refresh an
 * existing instance through copy, which replaces each value with the argument given.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and every parameter has a default, so Realm can subclass it and create it
 * without arguments; new instances start with empty strings, zeros and null links.
 */
open class DBCompareProductDatum(
    var productId: Long = 0,
    var productName: String = "",
    var productLongDescription: String = "",
    var productShortDescription: String = "",
    var productMetaId: Long = 0,
    var productMetaCode: String = "",
    var metaKeyText: String = "",
    var inPrice: Float = 0f,
    var outPrice: Float = 0f,
    var loyaltyPoints: Float = 0f,
    var metKeyValue:RealmList<DBMetKeyValue>? = null,
    var discount: Long = 0,
    var afterDiscountedPrice: Float = 0f,
    var image: String = "",
    var isFavourite: String = "",
    var isCart: String = "",
    var rating: Float= 0f,
    var stock: String="",
    var otherSpecificationJson: DBOtherSpecificationJsonDatum?=null
) : RealmObject() {
    // Overwrites every field of this object in place.
    fun copy(
        productId: Long,
        productName: String,
        productLongDescription: String,
        productShortDescription: String,
        productMetaId: Long,
        productMetaCode: String,
        metaKeyText: String,
        inPrice: Float,
        outPrice: Float,
        loyaltyPoints: Float,
        metKeyValue: RealmList<DBMetKeyValue>?,
        discount: Long,
        afterDiscountedPrice: Float,
        image: String,
        isFavourite: String,
        isCart: String,
        rating: Float,
        stock: String,
        otherSpecificationJson: DBOtherSpecificationJsonDatum?
    ) {
        // On an object Realm already manages, each assignment is a database write, so copy must
        // run inside a write transaction.
        this.productId = productId
        this.productName = productName
        this.productLongDescription = productLongDescription
        this.productShortDescription = productShortDescription
        this.productMetaId = productMetaId
        this.productMetaCode = productMetaCode
        this.metaKeyText = metaKeyText
        this.inPrice = inPrice
        this.outPrice = outPrice
        this.loyaltyPoints = loyaltyPoints
        // Passing null drops the previous key-value entries from this object.
        this.metKeyValue = metKeyValue
        this.discount = discount
        // This price is stored as given; nothing here derives it from outPrice and discount, so
        // the three match only if the caller passes matching values.
        this.afterDiscountedPrice = afterDiscountedPrice
        this.image = image
        this.isFavourite = isFavourite
        this.isCart = isCart
        this.rating = rating
        this.stock = stock
        this.otherSpecificationJson = otherSpecificationJson
    }
}
