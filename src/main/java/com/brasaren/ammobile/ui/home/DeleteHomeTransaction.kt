/*
 * A Realm transaction that deletes every stored DBHomeResponseList row. It holds no state, so one
 * shared instance serves every call.
 */
package com.brasaren.ammobile.ui.home

import com.brasaren.ammobile.realm.DBHomeResponseList
import io.realm.Realm

object DeleteHomeTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        val result = realm.where(DBHomeResponseList::class.java).findAll()
        result.deleteAllFromRealm()
    }
}
