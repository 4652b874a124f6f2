// Stand-in for Realm's io.realm.RealmResults: the real Realm library needs a native library
// (librealm-jni.so) that a JVM cannot load. Results here are a snapshot of the in-memory store.
package io.realm;

import java.util.ArrayList;

/**
 * The objects a query found, in store order.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Removes every object of these results from the store and empties the results. Returns
     * whether anything was removed.
     */
    public boolean deleteAllFromRealm() {
        // This works outside a transaction, where Realm throws.
        boolean deleted = realm.deleteAll(clazz, this);
        clear();
        return deleted;
    }
}
