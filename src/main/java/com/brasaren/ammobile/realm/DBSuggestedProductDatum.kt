/*
 * Stores one suggested product as a Realm record: ids, names, descriptions, meta code and key
 * text, prices, discount, image, rating, stock, string flags, and an optional list of linked
 * DBMetKeyValue records. It is either built filled in through the full constructor or created
 * empty and later filled by copy. Both assign the same seventeen fields in the same order, with no
 * checks or derived values.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

open class DBSuggestedProductDatum : RealmObject {
    var productId: Long = 0
    var productName: String = ""
    var productLongDescription: String = ""
    var productShortDescription: String = ""
    var productMetaId: Long = 0
    var productMetaCode: String = ""
    var metaKeyText: String = ""
    /**
     * Prices are Float, so values with many decimal digits are rounded to single precision when
     * stored.
     */
    var inPrice: Float = 0.toFloat()
    var outPrice: Float = 0.toFloat()
    var metKeyValue: RealmList<DBMetKeyValue>? = null
    var discount: Long = 0
    /**
     * Held as passed in; nothing here derives it from outPrice and discount.
     */
    var afterDiscountedPrice: Float = 0.toFloat()
    var image: String = ""
    /**
     * These two flags and stock are free-form strings with empty-string defaults, not booleans or
     * numbers, so any text is accepted.
     */
    var isFavourite: String = ""
    var isCart: String = ""
    var rating: Float = 0.toFloat()
    var stock: String = ""

    constructor(
        productId: Long,
        productName: String,
        productLongDescription: String,
        productShortDescription: String,
        productMetaId: Long,
        productMetaCode: String,
        metaKeyText: String,
        inPrice: Float,
        outPrice: Float,
        metKeyValue: RealmList<DBMetKeyValue>?,
        discount: Long,
        afterDiscountedPrice: Float,
        image: String,
        isFavourite: String,
        isCart: String,
        rating: Float,
        stock: String
    ) {
        this.productId = productId
        this.productName = productName
        this.productLongDescription = productLongDescription
        this.productShortDescription = productShortDescription
        this.productMetaId = productMetaId
        this.productMetaCode = productMetaCode
        this.metaKeyText = metaKeyText
        this.inPrice = inPrice
        this.outPrice = outPrice
        this.metKeyValue = metKeyValue
        this.discount = discount
        this.afterDiscountedPrice = afterDiscountedPrice
        this.image = image
        this.isFavourite = isFavourite
        this.isCart = isCart
        this.rating = rating
        this.stock = stock
    }

    /**
     * Realm requires this no-argument constructor to build instances itself; every field then
     * keeps its zero or empty-string default, and metKeyValue stays null.
     */
    constructor()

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
        metKeyValue: RealmList<DBMetKeyValue>?,
        discount: Long,
        afterDiscountedPrice: Float,
        image: String,
        isFavourite: String,
        isCart: String,
        rating: Float,
        stock: String
    ) {
        this.productId = productId
        this.productName = productName
        this.productLongDescription = productLongDescription
        this.productShortDescription = productShortDescription
        this.productMetaId = productMetaId
        this.productMetaCode = productMetaCode
        this.metaKeyText = metaKeyText
        this.inPrice = inPrice
        this.outPrice = outPrice
        // Only the list reference is assigned. On a Realm-managed object, this and every other
        // setter here must run inside a write transaction.
        this.metKeyValue = metKeyValue
        this.discount = discount
        this.afterDiscountedPrice = afterDiscountedPrice
        this.image = image
        this.isFavourite = isFavourite
        this.isCart = isCart
        this.rating = rating
        this.stock = stock
    }
}
