// Stand-in for the io.realm proxy class that Realm generates for DBProductDetailsResponse: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBCompareProductDatum;
import com.brasaren.ammobile.realm.DBOfferDatum;
import com.brasaren.ammobile.realm.DBProductDetailsResponse;
import com.brasaren.ammobile.realm.DBSuggestedProductDatum;
import com.brasaren.ammobile.realm.DBproductsdtlsDatum;

/**
 * A stored DBProductDetailsResponse. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBProductDetailsResponseRealmProxy extends DBProductDetailsResponse {

    public DBproductsdtlsDatum realmGet$productsdtls() {
        return getProductsdtls();
    }

    public RealmList<DBSuggestedProductDatum> realmGet$suggestedProductData() {
        return getSuggestedProductData();
    }

    public RealmList<DBCompareProductDatum> realmGet$compareProductData() {
        return getCompareProductData();
    }

    public RealmList<DBOfferDatum> realmGet$offerData() {
        return getOfferData();
    }
}
