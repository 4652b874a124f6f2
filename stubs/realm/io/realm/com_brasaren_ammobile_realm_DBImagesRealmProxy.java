// Stand-in for the io.realm proxy class that Realm generates for DBImages: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBImages;

/**
 * A stored DBImages. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBImagesRealmProxy extends DBImages {

    public String realmGet$image() {
        return getImage();
    }

    public Integer realmGet$imageType() {
        return getImageType();
    }
}
