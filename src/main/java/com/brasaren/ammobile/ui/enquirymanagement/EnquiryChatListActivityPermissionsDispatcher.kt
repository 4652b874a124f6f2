/*
 * Runs camera and gallery actions on EnquiryChatListActivity only once their runtime permissions
 * are held. If every permission is already granted the action runs at once; otherwise a request
 * goes out under its own request code. The activity must forward its permission results to
 * onRequestPermissionsResult here, which uses that code to decide what to resume. The camera needs
 * camera plus storage access, and the gallery needs storage access only.
 */
@file:JvmName("EnquiryChatListActivityPermissionsDispatcher")

package com.brasaren.ammobile.ui.enquirymanagement

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_OPENCAMERA = 3

private val PERMISSION_OPENCAMERA = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

fun EnquiryChatListActivity.openCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENCAMERA)) {
        openCamera()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA)
    }
}

private const val REQUEST_OPENGALLERY = 4

private val PERMISSION_OPENGALLERY = arrayOf( Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

fun EnquiryChatListActivity.openGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENGALLERY)) {
        openGallery()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY)
    }
}

/**
 * An action resumes only when verifyPermissions accepts every result, so one denial makes it do
 * nothing. Request codes other than 3 and 4 are ignored.
 */
fun EnquiryChatListActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openCamera()
            }
        }
        REQUEST_OPENGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openGallery()
            }
        }
    }
}
