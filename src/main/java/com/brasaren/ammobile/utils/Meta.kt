/*
 * Holds a fixed organization identifier and external links, each paired with a title string
 * resource.
 */
package com.brasaren.ammobile.utils

import com.brasaren.ammobile.R

object Meta {
        const val ORGANIZATION_ID =   93


        enum class Link(val titleRes: Int, val url : String) {
            CONTACTUS(R.string.contact_us,"https://www.sample-company.example/contact")
        }
    }
