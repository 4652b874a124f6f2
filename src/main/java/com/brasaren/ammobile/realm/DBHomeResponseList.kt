/*
 * Realm model for a home screen response: an is_referal number plus lists of category and catalog
 * entries, refreshed in place through copy.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

open class DBHomeResponseList(
    var is_referal: Int = 0,
    var categoryData: RealmList<DBCategoryDatum>? = null,
    var catalogData: RealmList<DBAllDatum>? = null
) : RealmObject() {
    // Overwrites every field of this object in place.
    fun copy(
        is_referal: Int,
        categoryData: RealmList<DBCategoryDatum>?,
        catalogData: RealmList<DBAllDatum>?
    ) {
        // Assigning the lists replaces whole collections; null clears them.
        this.is_referal = is_referal
        this.categoryData = categoryData
        this.catalogData = catalogData
    }
}
