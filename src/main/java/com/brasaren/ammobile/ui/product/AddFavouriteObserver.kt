/*
 * Receives ResponseBody updates as a LiveData observer and ignores each one.
 */
package com.brasaren.ammobile.ui.product

import androidx.lifecycle.Observer
import okhttp3.ResponseBody

object AddFavouriteObserver : Observer<ResponseBody> {
    override fun onChanged(t: ResponseBody?) {
    }
}
