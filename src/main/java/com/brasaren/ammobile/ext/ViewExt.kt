package com.brasaren.ammobile.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * View helpers shared by the screens and adapters.
 */

fun View.gone() {
    // GONE also drops the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The parent is only used for layout params; the view is not attached unless attachToRoot is true.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * getCtx exists on both View and Context, so callers reach a Context the same way from either.
 */
fun View.getCtx(): Context = context

fun Context.getCtx(): Context = this

/**
 * The entered text without surrounding spaces.
 */
fun TextView.getEntry(): String = text.toString().trim()

/**
 * A null LiveData is skipped, so a view model that is not there yet registers nothing.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>?, observer: Observer<in T>) {
    liveData?.observe(this, observer)
}
