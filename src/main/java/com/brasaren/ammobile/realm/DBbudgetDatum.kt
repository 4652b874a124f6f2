/*
 * Holds a Realm-stored budget record that links a budget, category and organisation to two integer
 * values, along with a language string and last-update markers. The constructor fills every field,
 * and copy later overwrites all of them on the same instance.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmObject

/**
 * Every constructor parameter has a default, so the class also gets the no-argument constructor
 * that Realm needs, and Realm models must be open.
 */
@Suppress("SpellCheckingInspection")
open class DBbudgetDatum(
        budgetId: Int = 0,
        greaterthanvalue: Int = 0,
        lessthanvalue: Int = 0,
        categoryId: Int = 0,
        organisationId: Int = 0,
        language: String = "",
        lastUpdateId: Int = 0,
        lastUpdateTs: String = "") : RealmObject() {

    var budgetId: Int = budgetId
        set(value) {field = value}

    var greaterthanvalue: Int = greaterthanvalue
        set(value) {field = value}

    var lessthanvalue: Int = lessthanvalue
        set(value) {field = value}

    var categoryId: Int = categoryId
        set(value) {field = value}

    var organisationId: Int = organisationId
        set(value) {field = value}

    var language: String = language
        set(value) {field = value}

    var lastUpdateId: Int = lastUpdateId
        set(value) {field = value}

    var lastUpdateTs: String = lastUpdateTs
        set(value) {field = value}


    /**
     * Changes this object in place and returns nothing, unlike a data class copy. If the object is
     * managed by Realm, call it inside a write transaction.
     */
    fun copy(budgetId: Int,
            greaterthanvalue: Int,
            lessthanvalue: Int,
            categoryId: Int,
            organisationId: Int,
            language: String,
            lastUpdateId: Int,
             lastUpdateTs: String)
    {
        this.budgetId = budgetId
        this.greaterthanvalue = greaterthanvalue
        this.lessthanvalue = lessthanvalue
        this.categoryId = categoryId
        this.organisationId = organisationId
        this.language = language
        this.lastUpdateId = lastUpdateId
        this.lastUpdateTs = lastUpdateTs
    }

}
