/*
 * Receives cart update responses and ignores them; the body is never read.
 */
package com.brasaren.ammobile.ui.mywishlist

import androidx.lifecycle.Observer
import okhttp3.ResponseBody

internal object UpdateCartObserver : Observer<@JvmSuppressWildcards ResponseBody> {
    override fun onChanged(t: ResponseBody?) {
    }
}
