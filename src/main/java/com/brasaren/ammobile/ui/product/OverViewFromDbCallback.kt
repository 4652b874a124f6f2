package com.brasaren.ammobile.ui.product

/**
 * Holds the product details activity so the click listeners below can reach its compare list, view
 * model and views.
 */
class OverViewFromDbCallback(val activity: ProductDetailsActivity)

// Names the split-out cached-details (DB) handlers use for their owner
typealias OverViewFromDbOwner = OverViewFromDbCallback
typealias ShowOverViewFromDbListener = OverViewFromDbCallback
typealias ShowOverViewFromDbClick = OverViewFromDbCallback
typealias ShowOverViewFromDb = OverViewFromDbCallback
