// Stand-in for the io.realm proxy class that Realm generates for DBAddressDatum: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBAddressDatum;

/**
 * A stored DBAddressDatum. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBAddressDatumRealmProxy extends DBAddressDatum {

    public String realmGet$address_line_1() {
        return getAddress_line_1();
    }

    public String realmGet$address_line_2() {
        return getAddress_line_2();
    }

    public String realmGet$city() {
        return getCity();
    }

    public String realmGet$state() {
        return getState();
    }

    public String realmGet$country() {
        return getCountry();
    }

    public long realmGet$pincode() {
        return getPincode();
    }
}
