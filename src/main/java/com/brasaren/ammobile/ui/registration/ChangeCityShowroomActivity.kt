package com.brasaren.ammobile.ui.registration

import com.brasaren.ammobile.ui.registration.data.model.Location.ResponseList
import org.jetbrains.anko.startActivity

/**
 * The showroom form of the city screen (the drawer's contact item): a tapped city lists its
 * showrooms in ChangeRetailerStoreShowroomActivity.
 */
class ChangeCityShowroomActivity : ChangeCitySelectionActivity() {

    /**
     * The store id goes as a String extra, so the receiving screen must read LocationId as a
     * String.
     */
    override fun openStore(offers: ResponseList) {
        startActivity<ChangeRetailerStoreShowroomActivity>("LocationId" to offers.retailer_store_id.toString(),
            "city" to offers.city)
    }
}
