package com.brasaren.ammobile.ui.product

/**
 * Started with "productName" and "offersId", the same extras and the same job as the offer landing
 * page, so it is that screen.
 */
class OffersActivity : OffersLandScapeActivity()
