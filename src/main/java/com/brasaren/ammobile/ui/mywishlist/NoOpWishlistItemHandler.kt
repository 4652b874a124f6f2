/*
 * Same shape as NoOpItemHandler: it takes a data ResponseList and does nothing.
 */
package com.brasaren.ammobile.ui.mywishlist

import com.brasaren.ammobile.ui.mywishlist.data.ResponseList

object NoOpWishlistItemHandler : (ResponseList) -> Unit {
    override fun invoke(attr: ResponseList) {
    }
}
