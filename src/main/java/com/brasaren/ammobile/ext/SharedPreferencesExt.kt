package com.brasaren.ammobile.ext

import android.content.SharedPreferences

/**
 * Reads a value of the default's type; the default is returned when the key is absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SharedPreferences.findPreference(key: String, default: T): T = when (default) {
    is Int -> getInt(key, default)
    is Long -> getLong(key, default)
    is Float -> getFloat(key, default)
    is Boolean -> getBoolean(key, default)
    is String -> getString(key, default) ?: default
    else -> throw IllegalArgumentException("Unsupported preference type")
} as T

/**
 * A null value removes the key.
 */
fun <T> SharedPreferences.putPreference(key: String, value: T) = edit().apply {
    // Null must be matched first because T is unbounded. Any other type throws inside this block,
    // so the outer apply() that commits the edit is never reached and nothing is written.
    when (value) {
        null -> remove(key)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        else -> throw IllegalArgumentException("Unsupported preference type")
    }
}.apply()
