package com.brasaren.ammobile.ui.mywishlist

import com.brasaren.ammobile.ui.mywishlist.orderhistory.ResponseList

/**
 * A handler for the orderhistory package's ResponseList whose invoke has an empty body.
 */
object NoOpOrderHistoryItemHandler : (ResponseList) -> Unit {
    override fun invoke(offer: com.brasaren.ammobile.ui.mywishlist.orderhistory.ResponseList) {
    }

}
