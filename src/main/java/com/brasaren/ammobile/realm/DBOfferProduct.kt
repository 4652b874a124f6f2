/*
 * Stores a product's link to an offer as a Realm object. Every field is an Int except the image
 * string, and all have defaults so Realm can build an empty instance.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmObject

open class DBOfferProduct(
    var productId: Int = 0,
    var productMetaId: Int = 0,
    var offerId: Int = 0,
    var offerImage: String = "",
    var discountPercentage: Int = 0,
    var offerImageType: Int = 0,
    var is_landing_page: Int = 0,
    var product_offer_type: Int = 0
) : RealmObject() {
     /**
      * Overwrites all eight fields of this instance in place rather than building a new object.
      */
     fun copy(
        productId: Int,
        productMetaId: Int,
        offerId: Int,
        offerImage: String,
        discountPercentage: Int,
        offerImageType: Int,
        is_landing_page: Int,
        product_offer_type: Int
    ) {
        this.productId = productId
        this.productMetaId = productMetaId
        this.offerId = offerId
        this.offerImage = offerImage
        this.discountPercentage = discountPercentage
        this.offerImageType = offerImageType
        this.is_landing_page = is_landing_page
        this.product_offer_type = product_offer_type
    }
}
