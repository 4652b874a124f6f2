/*
 * Realm object grouping one category id, stored as a string, with three nullable lists of budget,
 * brand and all data entries.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

public open class DBCategoryResponseList(
    public var categoryId: String = "",
    public var budgetData: RealmList<DBbudgetDatum>? = null,
    public var brandData: RealmList<DBbrandDatum>? = null,
    public var allData: RealmList<DBAllDatum>? = null
) : RealmObject() {
    /**
     * Replaces all four fields on this instance; passing null clears a list reference.
     */
    public fun copy(
        categoryId: String,
        budgetData: RealmList<DBbudgetDatum>?,
        brandData: RealmList<DBbrandDatum>?,
        allData: RealmList<DBAllDatum>?
    ) {
        this.categoryId = categoryId
        this.budgetData = budgetData
        this.brandData = brandData
        this.allData = allData
    }
}
