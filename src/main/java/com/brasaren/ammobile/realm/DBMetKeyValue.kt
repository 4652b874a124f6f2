package com.brasaren.ammobile.realm

import io.realm.RealmObject

/**
 * Each field is nullable; null is stored as passed, separate from the empty-string default.
 */
open class DBMetKeyValue(
    var color: String? = "",
    var ram: String? = "",
    var storage: String? = ""
) : RealmObject() {
    // Overwrites every field of this object in place.
    fun copy(
        color: String?,
        ram: String?,
        storage: String?
    ) {
        this.color = color
        this.ram = ram
        this.storage = storage
    }
}
