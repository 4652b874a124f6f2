/*
 * Wraps the ProductDetailsActivity whose state and view model these listeners use.
 */
package com.brasaren.ammobile.ui.product

class OverViewFromDbCallback(val activity: ProductDetailsActivity)
