package com.brasaren.ammobile.realm

import io.realm.RealmObject

/**
 * The fields are nullable, so null is stored as given and the empty-string and zero defaults apply
 * only at construction.
 */
open class DBImages(
    var image: String? = "",
    var imageType: Int? = 0
) : RealmObject() {
    // Overwrites every field of this object in place.
    fun copy(
        image: String?,
        imageType: Int?
    ) {
        this.image = image
        this.imageType = imageType
    }
}
