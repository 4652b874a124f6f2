/*
 * A category click handler whose invoke has an empty body, so a click does nothing.
 */
package com.brasaren.ammobile.ui.home

import com.brasaren.ammobile.ui.home.data.consumerapp.Category

object OnCategoryClick : (Category) -> Unit {
    override fun invoke(category: Category) {
    }
}
