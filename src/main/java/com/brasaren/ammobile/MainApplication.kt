package com.brasaren.ammobile

import android.app.Application
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Sets up what the screens expect before any of them runs: Realm's default configuration.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Realm.init must run before a RealmConfiguration is built or set as the default, so these
        // two calls cannot swap order.
        Realm.init(this)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().build())
    }
}
