// Stand-in for the io.realm proxy class that Realm generates for DBHomeResponseList: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBAllDatum;
import com.brasaren.ammobile.realm.DBCategoryDatum;
import com.brasaren.ammobile.realm.DBHomeResponseList;

/**
 * A stored DBHomeResponseList. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBHomeResponseListRealmProxy extends DBHomeResponseList {

    public RealmList<DBCategoryDatum> realmGet$categoryData() {
        return getCategoryData();
    }

    public int realmGet$is_referal() {
        return is_referal();
    }

    public RealmList<DBAllDatum> realmGet$catalogData() {
        return getCatalogData();
    }
}
