/*
 * Stores one postal address as a Realm model object: the constructor defaults give Realm the
 * no-argument constructor it needs, and the class is open because Realm subclasses its model
 * classes. Each field can be read and written alone through its getter and setter pair, or all
 * fields can be rewritten at once with copy.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmObject

open class DBAddressDatum(
    internal var address_line_1: String = "",
    internal var address_line_2: String = "",
    internal var city: String = "",
    internal var country: String = "",
    internal var state: String = "",
    internal var pincode: Long = 0
): RealmObject() {



    fun getAddress_line_1(): String {
        return address_line_1
    }

    fun setAddress_line_1(address_line_1: String) {
        this.address_line_1 = address_line_1
    }

    fun getAddress_line_2(): String {
        return address_line_2
    }

    fun setAddress_line_2(address_line_2: String) {
        this.address_line_2 = address_line_2
    }

    fun getCity(): String {
        return city
    }

    fun setCity(city: String) {
        this.city = city
    }

    fun getCountry(): String {
        return country
    }

    fun setCountry(country: String) {
        this.country = country
    }

    fun getPincode(): Long {
        return pincode
    }

    fun setPincode(pincode: Long) {
        this.pincode = pincode
    }

    fun getState(): String {
        return state
    }

    fun setState(state: String) {
        this.state = state
    }

    // Overwrites all fields of this object in place
    fun copy(
        address_line_1: String,
        address_line_2: String,
        city: String,
        country: String,
        state: String,
        pincode: Long

        ) {
        // Every field is replaced, even with an empty string or zero, so callers must pass the
        // current values of any fields they mean to keep. On a managed object, this must run
        // inside a Realm write transaction.
        this.address_line_1 = address_line_1
        this.address_line_2 = address_line_2
        this.city = city
        this.country = country
        this.state = state
        this.pincode = pincode
    }
}
