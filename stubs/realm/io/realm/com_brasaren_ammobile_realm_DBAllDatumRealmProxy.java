// Stand-in for the io.realm proxy class that Realm generates for DBAllDatum: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBAllDatum;
import com.brasaren.ammobile.realm.DBProduct;

/**
 * A stored DBAllDatum. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBAllDatumRealmProxy extends DBAllDatum {

    public int realmGet$catalog_id() {
        return getCatalog_id();
    }

    public String realmGet$catalougeName() {
        return getCatalougeName();
    }

    public int realmGet$categoryId() {
        return getCategoryId();
    }

    public int realmGet$configurationType() {
        return getConfigurationType();
    }

    public int realmGet$consumerConfigurationId() {
        return getConsumerConfigurationId();
    }

    public int realmGet$display_type() {
        return getDisplay_type();
    }

    public RealmList<DBProduct> realmGet$offerProduct() {
        return getOfferProduct();
    }
}
