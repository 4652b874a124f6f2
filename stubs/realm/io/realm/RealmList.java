// Stand-in for Realm's io.realm.RealmList: the real Realm library needs a native library
// (librealm-jni.so) that a JVM cannot load. A RealmList here is a plain ArrayList.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a Realm model. Lists created by Realm belong to one managed object; a list made
 * with the public constructor is standalone until Realm copies it into a managed object.
 */
public class RealmList<E> extends ArrayList<E> {
    final boolean managed;

    public RealmList() {
        this.managed = false;
    }

    RealmList(boolean managed) {
        this.managed = managed;
    }
}
