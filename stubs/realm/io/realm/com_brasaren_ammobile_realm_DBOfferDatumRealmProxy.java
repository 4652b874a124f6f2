// Stand-in for the io.realm proxy class that Realm generates for DBOfferDatum: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBOfferDatum;

/**
 * A stored DBOfferDatum. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBOfferDatumRealmProxy extends DBOfferDatum {

    public String realmGet$emi_bank_name() {
        return getEmi_bank_name();
    }

    public String realmGet$plan_description() {
        return getPlan_description();
    }

    public String realmGet$plan_short_description() {
        return getPlan_short_description();
    }

    public String realmGet$validity_date_from() {
        return getValidity_date_from();
    }

    public String realmGet$validity_date_to() {
        return getValidity_date_to();
    }
}
