// Stand-in for Realm's io.realm.RealmConfiguration: the real Realm library needs a native library
// (librealm-jni.so) that a JVM cannot load. All configurations share one in-memory store.
package io.realm;

/**
 * Settings for the default Realm. The store lives in memory for the life of the process, so there
 * is no file and no schema migration.
 */
public class RealmConfiguration {

    RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
            if (!Realm.initialized) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        /**
         * Transactions run on the calling thread whichever thread that is, so this changes
         * nothing.
         */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
