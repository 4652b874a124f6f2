/*
 * Extension helpers on Context, View and FragmentActivity for connectivity checks, resource
 * lookups, fragment transactions and access to private SharedPreferences, so callers don't have to
 * go through the managers themselves.
 */
package com.brasaren.ammobile.ext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * To provide functions all extensions
 */

val Activity.ctx: Application
    get() = application

val View.ctx: Context
    get() = context

val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/**
 * Returns true only if an active network exists and reports itself connected; with no active
 * network the result is false.
 */
fun Context.hasConnection(): Boolean {
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

fun Context.color(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

fun Context.text(@StringRes resId: Int): String = getString(resId)

fun FragmentActivity.findFragmentById(@IdRes fragmentId: Int): Fragment? = supportFragmentManager.findFragmentById(fragmentId)

fun FragmentActivity.findFragmentByTag(fragmentTag: String) = supportFragmentManager.findFragmentByTag(fragmentTag)

/**
 * With backStack true the transaction is added under a null name, so Back undoes the replacement;
 * with false it stays. commit throws IllegalStateException if the activity has already saved its
 * state.
 */
fun FragmentActivity.replaceFragment(@IdRes idRes: Int, fragment: Fragment, backStack: Boolean = false) {

    supportFragmentManager.beginTransaction().apply {
        replace(idRes, fragment)
        if (backStack) {
            addToBackStack(null)
        }
    }.commit()

}

fun FragmentActivity.addFragment(@IdRes idRes: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .add(idRes, fragment).commit()
}

/**
 * apply writes the cleared file in the background and returns at once.
 */
fun Context.clearPreference(name: String) {
    getSharedPreferences(name, Context.MODE_PRIVATE)
        .edit()
        .clear()
        .apply()
}

fun <T : Any> Context.getPrefs(
    name: String,
    key: String,
    default: T
): T = getSharedPreferences(name, Context.MODE_PRIVATE).findPreference(key, default)

/**
 * Works like the key overload, but first reads the key from the string resource.
 */
fun <T : Any> Context.getPrefs(
    name: String,
    @StringRes keyRes: Int,
    default: T
): T = getSharedPreferences(name, Context.MODE_PRIVATE).findPreference(text(keyRes), default)

fun <T> Context.putPrefs(name: String, key: String, value: T) =
    getSharedPreferences(name, Context.MODE_PRIVATE).putPreference(key, value)

fun FragmentActivity.hideFragment(fragment: Fragment) {
    val supportFragmentManager = this.supportFragmentManager

    supportFragmentManager.beginTransaction()
            .hide(fragment)
            .commit()
}

fun FragmentActivity.showFragment(fragment: Fragment) {
    val supportFragmentManager = this.supportFragmentManager

    supportFragmentManager.beginTransaction()
            .show(fragment)
            .commit()
}


/**
 * Runs a one-packet ping and treats exit code 0 as reachable. waitFor blocks the calling thread
 * until the process ends, and any exception yields false. The ping is skipped entirely when
 * hasConnection is false.
 */
fun Context.hasInternet(): Boolean {
    return if (hasConnection()) {
        try {
            val command = "ping -c 1 google.com"
            Runtime.getRuntime().exec(command).waitFor() == 0
        } catch (e: Exception){
            false
        }
    } else {
        false
    }
}
