/*
 * Replaces the cached home data in Realm, using two separate transactions on the default instance:
 * first a delete, then a save. After that, the fragment redraws from the database.
 */
package com.brasaren.ammobile.ui.home

import com.brasaren.ammobile.ui.home.data.consumerapp.Category
import com.brasaren.ammobile.ui.home.data.consumerapp.GetConsumerAppDetails
import io.realm.Realm

fun saveHomeInDB(homeFragment: HomeFragment, categoryList: ArrayList<Category>?, responseList: GetConsumerAppDetails?){

    val realm = Realm.getDefaultInstance()
    realm.executeTransaction(DeleteHomeTransaction)
    realm.executeTransaction(SaveHomeTransaction(categoryList, responseList))
    realm.close()
    // Any exception from the redraw is swallowed, and the data already saved stays in place.
    try {
        homeFragment.showOverViewFromDB()
    } catch (e: Exception) {
    }
}
