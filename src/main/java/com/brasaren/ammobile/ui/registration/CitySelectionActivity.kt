package com.brasaren.ammobile.ui.registration

import com.brasaren.ammobile.ui.registration.data.model.Location.ResponseList
import org.jetbrains.anko.startActivity

/**
 * The city screen of sign-up (OTPActivity opens it when the number has no city). A tapped city
 * opens RetailerStoreActivity, which registers the user with the chosen store, so the sign-up
 * details this screen was started with go along.
 */
class CitySelectionActivity : ChangeCitySelectionActivity() {

    /**
     * Each sign-up extra is read and passed on under the same key, case included (Phone);
     * getStringExtra gives null for one this screen was started without. LocationId goes as a
     * String.
     */
    override fun openStore(offers: ResponseList) {
        startActivity<RetailerStoreActivity>(
            "LocationId" to offers.retailer_store_id.toString(),
            "city" to offers.city,
            "Phone" to intent.getStringExtra("Phone"),
            "email" to intent.getStringExtra("email"),
            "password" to intent.getStringExtra("password"),
            "name" to intent.getStringExtra("name"),
            "referral" to intent.getStringExtra("referral"),
            "registration_type" to intent.getStringExtra("registration_type")
        )
    }
}
