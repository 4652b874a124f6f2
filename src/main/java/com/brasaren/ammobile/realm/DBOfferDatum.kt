/*
 * Stores one offer as a Realm object: id, name, description, bank and plan text, a validity range
 * kept as two strings, and a count. The defaults give Realm the no-argument constructor it needs.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmObject

open class DBOfferDatum(
    var offerId: Long = 0,
    var offerName: String = "",
    var offerDescription: String = "",
    var emi_bank_name: String = "",
    var plan_description: String = "",
    var plan_short_description: String = "",
    var validity_date_from: String = "",
    var validity_date_to: String = "",
    var offerCount: Long = 0
) : RealmObject() {
     /**
      * Overwrites all nine fields in place and returns nothing, unlike a data class copy. On a
      * Realm-managed instance, call it inside an open write transaction.
      */
     fun copy(
        offerId: Long,
        offerName: String,
        offerDescription: String,
        emi_bank_name: String,
        plan_description: String,
        plan_short_description: String,
        validity_date_from: String,
        validity_date_to: String,
        offerCount: Long
    ) {
        this.offerId = offerId
        this.offerName = offerName
        this.offerDescription = offerDescription
        this.offerCount = offerCount
        this.emi_bank_name = emi_bank_name
        this.plan_description = plan_description
        this.plan_short_description = plan_short_description
        this.validity_date_from = validity_date_from
        this.validity_date_to = validity_date_to
    }
}
