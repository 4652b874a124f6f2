/*
 * Gates HomeFragment.openGallery behind the camera and both storage permissions.
 * openGalleryWithPermissionCheck opens the gallery at once if all three are held, and otherwise
 * requests them under request code 6.
 */
@file:JvmName("HomeFragmentPermissionsDispatcher")

package com.brasaren.ammobile.ui.home

import permissions.dispatcher.PermissionUtils

private const val REQUEST_OPENGALLERY = 6

private val PERMISSION_OPENGALLERY = arrayOf(
        "android.permission.CAMERA",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE")

fun HomeFragment.openGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_OPENGALLERY)) {
       openGallery()
    } else {
        requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}

fun HomeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
      REQUEST_OPENGALLERY -> {
        // The gallery opens only when every result for request 6 is granted; other request codes
        // are ignored.
        if (PermissionUtils.verifyPermissions(*grantResults)) {  openGallery() }
      }
    }
}
