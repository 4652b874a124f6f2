/*
 * Lists two scaling choices, CROP and FIT, with no behaviour attached.
 */
package com.brasaren.ammobile.utils

enum class ScalingLogic {
        CROP, FIT
    }
