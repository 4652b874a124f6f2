/*
 * Suspending helper that saves the details together with the fragment's categoryList.
 */
package com.brasaren.ammobile.ui.home

import com.brasaren.ammobile.ui.home.data.consumerapp.GetConsumerAppDetails

suspend fun HomeFragment.saveHomeDetails(data: GetConsumerAppDetails) {
    saveHomeInDB(data, categoryList)
}
