/*
 * Holds one configured offer section as a Realm model object. It ties catalogue, category,
 * organisation, store and section ids to a display type and an optional list of products. Each
 * field can be changed alone through its getter and setter pair, while copy rewrites the whole
 * record in one call. The constructor defaults supply the no-argument constructor Realm needs, and
 * the class stays open so Realm can subclass it.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Every Int id starts at 0 and every string starts empty, so an object built with no arguments
 * holds those values until they are set.
 */
open class DBAllDatum(
    internal var consumerConfigurationId: Int = 0,
    internal var catalog_id: Int = 0,
    internal var categoryId: Int = 0,
    internal var sequence: Int =0,
    internal var configurationType: Int = 0 ,
    internal var organisationId: Int= 0,
    internal var retailer_store_store_id: Int= 0,
    internal var catalougeName: String = "",
    internal var section_id: Int= 0,
    internal var offerSectionName:String= "",
    internal var display_type: Int= 0,
    internal var offerProduct: RealmList<DBProduct>? = null
): RealmObject() {
    fun getConsumerConfigurationId(): Int {
        return consumerConfigurationId
    }

    fun setConsumerConfigurationId(consumerConfigurationId: Int) {
        this.consumerConfigurationId = consumerConfigurationId
    }

    fun getCatalog_id(): Int {
        return catalog_id
    }

    fun setCatalog_id(catalog_id: Int) {
        this.catalog_id = catalog_id
    }

    fun getCategoryId(): Int {
        return categoryId
    }

    fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId
    }

    fun getSequence(): Int {
        return sequence
    }

    fun setSequence(sequence: Int) {
        this.sequence = sequence
    }

    fun getConfigurationType(): Int {
        return configurationType
    }

    fun setConfigurationType(configurationType: Int) {
        this.configurationType = configurationType
    }

    fun getOrganisationId(): Int {
        return organisationId
    }

    fun setOrganisationId(organisationId: Int) {
        this.organisationId = organisationId
    }

    fun getRetailer_store_store_id(): Int {
        return retailer_store_store_id
    }

    fun setRetailer_store_store_id(retailer_store_store_id: Int) {
        this.retailer_store_store_id = retailer_store_store_id
    }

    fun getCatalougeName(): String {
        return catalougeName
    }

    fun setCatalougeName(catalougeName: String) {
        this.catalougeName = catalougeName
    }

    fun getSection_id(): Int {
        return section_id
    }

    fun setSection_id(section_id: Int) {
        this.section_id = section_id
    }

    fun getOfferSectionName(): String {
        return offerSectionName
    }

    fun setOfferSectionName(offerSectionName: String) {
        this.offerSectionName = offerSectionName
    }

    fun getDisplay_type(): Int {
        return display_type
    }

    fun setDisplay_type(display_type: Int) {
        this.display_type = display_type
    }

    /**
     * Returns null when no product list was ever set, which is not the same as an empty list, so
     * callers must check for null before iterating.
     */
    fun getOfferProduct(): RealmList<DBProduct>? {
        return offerProduct
    }

    /**
     * Passing null removes the link to the product list. On a managed object, this setter and
     * every other setter must run inside a Realm write transaction.
     */
    fun setOfferProduct(offerProduct: RealmList<DBProduct>?) {
        this.offerProduct = offerProduct
    }

    // Overwrites all fields of this object in place
    fun copy(
        consumerConfigurationId: Int,
        catalog_id: Int,
        categoryId: Int,
        sequence: Int,
        configurationType: Int,
        organisationId: Int,
        retailer_store_store_id: Int,
        catalougeName: String,
        section_id: Int,
        offerSectionName: String,
        offer_section_type: Int,
        offerProduct: RealmList<DBProduct>?
    )
    {
        // Fields are assigned in constructor order and none is skipped, so a caller cannot leave
        // one unchanged except by passing its current value.
        this.consumerConfigurationId = consumerConfigurationId
        this.catalog_id = catalog_id
        this.categoryId = categoryId
        this.sequence =sequence
        this.configurationType = configurationType
        this.organisationId = organisationId
        this.retailer_store_store_id = retailer_store_store_id
        this.catalougeName = catalougeName
        this.section_id = section_id
        this.offerSectionName = offerSectionName
        // The copy parameter offer_section_type is what fills display_type, so callers pass the
        // display type under that name.
        this.display_type = offer_section_type
        this.offerProduct = offerProduct
    }





}
