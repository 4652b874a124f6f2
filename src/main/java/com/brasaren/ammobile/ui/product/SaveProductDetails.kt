/*
 * Hands the response list to the activity's database save, suspending meanwhile; a null bean or
 * list throws.
 */
package com.brasaren.ammobile.ui.product

import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails

suspend fun saveProductDetails(activity: ProductDetailsActivity, bean: GetProductDetails?) {
    val results = bean?.responseList
    activity.saveProductDetailsInDB(results!!)
}
