/*
 * Stores one brand as a Realm record with an integer id, a text value and an image string; the
 * no-argument constructor serves Realm, and copy overwrites all three fields.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmObject

open class DBbrandDatum : RealmObject {
    var brand_id = 0
    var metaKeyValue: String = ""
    var image: String = ""

    constructor(brand_id: Int, metaKeyValue: String, image: String) {
        this.brand_id = brand_id
        this.metaKeyValue = metaKeyValue
        this.image = image
    }

    constructor()

    // Overwrites every field of this object in place.
    fun copy(brand_id: Int, metaKeyValue: String, image: String) {
        this.brand_id = brand_id
        this.metaKeyValue = metaKeyValue
        this.image = image
    }
}
