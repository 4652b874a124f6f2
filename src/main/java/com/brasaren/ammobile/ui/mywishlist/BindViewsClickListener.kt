package com.brasaren.ammobile.ui.mywishlist

import android.view.View

/**
 * A click listener singleton whose onClick ignores the view entirely.
 */
object BindViewsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }

}
