package com.brasaren.ammobile.ui.search

/**
 * Holds network response of all api calls,
 * these model requires helps in decision making for views and shared data among views
 */
data class GenericDataModel<T>(
    val isSuccess: Boolean?,
    val data: T,
    val message: String?,
    val isLoading: Boolean?
)
