// Stand-in for Realm's io.realm.RealmObject: the real Realm library needs a native library
// (librealm-jni.so) that a JVM cannot load. Objects live in Realm's in-memory store instead.
package io.realm;

/**
 * Superclass of the app's Realm models. An instance is managed once Realm has put it in its store
 * (createObject, or the copy that insertOrUpdate makes).
 */
public abstract class RealmObject {
    boolean managed;
}
