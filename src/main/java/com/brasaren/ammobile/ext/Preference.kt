/*
 * Property delegate backed by a private SharedPreferences file. Each read fetches the key with its
 * default, and each write stores the value and then calls afterChange, an empty hook that
 * subclasses can override.
 */
package com.brasaren.ammobile.ext

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class Preference <T : Any>(private val context: Context,
                                val name: String,
                                 val key: String,
                                 val default: T){
    /**
     * Lazy, so the file is opened only on first access.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs.findPreference(key, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T){
        prefs.putPreference(key, value)
        afterChange(property, value)
    }

    protected open fun afterChange(property: KProperty<*>, newValue: T){

    }
}
