// Stand-in for the io.realm proxy class that Realm generates for DBCategoryDatum: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBCategoryDatum;

/**
 * A stored DBCategoryDatum. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBCategoryDatumRealmProxy extends DBCategoryDatum {

    public int realmGet$categoryId() {
        return getCategoryId();
    }

    public String realmGet$categoryImage() {
        return getCategoryImage();
    }

    public String realmGet$categoryName() {
        return getCategoryName();
    }

    public int realmGet$status() {
        return getStatus();
    }
}
