package com.brasaren.ammobile.ui.mywishlist

import com.brasaren.ammobile.ui.mywishlist.data.ResponseList

/**
 * The cart rows whose quantities are sent before an order is placed.
 */
class Items : ArrayList<ResponseList>()
