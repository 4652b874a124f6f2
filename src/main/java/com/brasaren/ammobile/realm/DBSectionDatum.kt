/*
 * Stores one offer section as a Realm record: an integer id and type, a name, and an optional list
 * of linked DBOfferProduct records. Both the full constructor and copy set the same four fields.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

open class DBSectionDatum : RealmObject {
    var section_id = 0
    var offerSectionName: String = ""
    var offer_section_type = 0
    var offerProduct: RealmList<DBOfferProduct>? = null

    constructor(section_id: Int, offerSectionName: String, offer_section_type: Int, offerProduct: RealmList<DBOfferProduct>?) {
        this.section_id = section_id
        this.offerSectionName = offerSectionName
        this.offer_section_type = offer_section_type
        this.offerProduct = offerProduct
    }

    /**
     * Realm requires this no-argument constructor to build instances itself; the fields then keep
     * their zero or empty-string defaults.
     */
    constructor()

    // Overwrites every field of this object in place.
    fun copy(section_id: Int, offerSectionName: String, offer_section_type: Int, offerProduct: RealmList<DBOfferProduct>?) {
        this.section_id = section_id
        this.offerSectionName = offerSectionName
        this.offer_section_type = offer_section_type
        this.offerProduct = offerProduct
    }
}
