/*
 * String callback that accepts any value and does nothing with it.
 */
package com.brasaren.ammobile.ui.product

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
        // no-op
    }

}
