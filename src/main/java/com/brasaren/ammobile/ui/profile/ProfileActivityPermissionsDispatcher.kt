/*
 * Gate for ProfileActivity's openGallery: camera and both storage permissions are requested
 * together under request code 7, and the result handler opens the gallery only when every one was
 * granted.
 */
@file:JvmName("ProfileActivityPermissionsDispatcher")

package com.brasaren.ammobile.ui.profile

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_OPENGALLERY = 7

private val PERMISSION_OPENGALLERY = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Runs openGallery at once if every permission is already held, otherwise asks and waits for the
 * result callback.
 */
fun ProfileActivity.openGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENGALLERY)) {
        openGallery()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}

/**
 * ProfileActivity has to pass its permission results here; other request codes are ignored, and
 * any denial or an empty result leaves the gallery closed.
 */
fun ProfileActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openGallery()
            }
        }
    }
}
