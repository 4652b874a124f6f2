/*
 * Realm object for one category: its id, image string, name and an integer status.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmObject

public open class DBCategoryDatum(
    public var categoryId: Int = 0,
    public var categoryImage: String = "",
    public var categoryName: String = "",
    public var status: Int = 0
) : RealmObject() {
    /**
     * Overwrites every field of this instance in place instead of returning a new copy.
     */
    public fun copy(
        categoryId: Int,
        categoryImage: String,
        categoryName: String,
        status: Int
    ) {
        this.categoryId = categoryId
        this.categoryImage = categoryImage
        this.categoryName = categoryName
        this.status = status
    }
}
