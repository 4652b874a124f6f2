/*
 * Stores one catalog product as a Realm object. It holds scalar identity, text and price fields,
 * plus two nullable lists of related metadata and image objects. Callers can fill it field by
 * field after default construction, or all at once through copy.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor Realm
 * requires; open lets Realm subclass it.
 */
public open class DBCatalogProduct(
    public var productId: Int = 0,
    public var productName: String = "",
    public var productLongDescription: String = "",
    public var productShortDescription: String = "",
    public var productType: String = "",
    public var productTypeId: Int = 0,
    public var productMetaId: Int = 0,
    public var productMetaCode: String = "",
    public var inPrice: Double = 0.0,
    public var outPrice: Double = 0.0,
    public var pmProductMetaId: Int = 0,
    public var metaKeyText: String = "",
    public var metKeyValue: RealmList<DBMetKeyValue>? = null,
    public var image: RealmList<DBImages>? = null
) : RealmObject() {
    /**
     * Overwrites all fourteen fields of this same instance and returns nothing, so no separate
     * object is created despite the name.
     */
    public fun copy(
        productId: Int,
        productName: String,
        productLongDescription: String,
        productShortDescription: String,
        productType: String,
        productTypeId: Int,
        productMetaId: Int,
        productMetaCode: String,
        inPrice: Double,
        outPrice: Double,
        pmProductMetaId: Int,
        metaKeyText: String,
        metKeyValue: RealmList<DBMetKeyValue>?,
        image: RealmList<DBImages>?
    ) {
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
        this.pmProductMetaId = pmProductMetaId
        this.metaKeyText = metaKeyText
        this.metKeyValue = metKeyValue
        this.image = image
    }
}
