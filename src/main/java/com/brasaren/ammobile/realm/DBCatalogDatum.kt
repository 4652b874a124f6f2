/*
 * Keeps one catalogue as a Realm model object with its id, its name and an optional list of
 * catalogue products. These fields are read and written through getter and setter pairs, or
 * replaced together by copy.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

open class DBCatalogDatum(
    private var catalogId: Int = 0,
    private var catalogName: String = "",
    private var catalogProduct: RealmList<DBCatalogProduct>? = null
) : RealmObject() {


    fun getCatalogId(): Int {
        return catalogId
    }

    fun setCatalogId(catalogId: Int) {
        this.catalogId = catalogId
    }

    fun getCatalogName(): String {
        return catalogName
    }

    fun setCatalogName(catalogName: String) {
        this.catalogName = catalogName
    }

    /**
     * Null means no product list has been set, which is not the same as an empty list.
     */
    fun getCatalogProduct(): RealmList<DBCatalogProduct>? {
        return catalogProduct
    }

    fun setCatalogProduct(catalogProduct: RealmList<DBCatalogProduct>?) {
        this.catalogProduct = catalogProduct
    }

    // Overwrites all fields of this object in place
    fun copy(
        catalogId: Int,
        catalogName: String,
        catalogProduct: RealmList<DBCatalogProduct>?
    ) {
        // All three fields are replaced, so passing a null catalogProduct drops any list held
        // before.
        this.catalogId = catalogId
        this.catalogName = catalogName
        this.catalogProduct = catalogProduct
    }

}
