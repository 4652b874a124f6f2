// Stand-in for the io.realm proxy class that Realm generates for DBMetKeyValue: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBMetKeyValue;

/**
 * A stored DBMetKeyValue. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBMetKeyValueRealmProxy extends DBMetKeyValue {

    public String realmGet$color() {
        return getColor();
    }

    public String realmGet$ram() {
        return getRam();
    }

    public String realmGet$storage() {
        return getStorage();
    }
}
