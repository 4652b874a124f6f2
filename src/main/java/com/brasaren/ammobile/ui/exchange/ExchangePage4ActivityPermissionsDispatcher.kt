/*
 * Gates the camera behind the camera and storage permissions. openCameraWithPermissionCheck opens
 * the cropper at once when all three are held, and otherwise requests them under code 5. The
 * activity forwards the result to onRequestPermissionsResult, which opens the camera only if every
 * permission was granted.
 */
package com.brasaren.ammobile.ui.exchange

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_OPENCAMERA = 5

private val PERMISSION_OPENCAMERA =
    arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")


fun ExchangePage4Activity.openCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENCAMERA)) {
        openCamera()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA)
    }
}

/**
 * Opens the camera once all permissions of the camera request have been granted.
 */
fun ExchangePage4Activity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Other request codes are ignored, and a denial simply leaves the camera closed.
    when (requestCode) {
        REQUEST_OPENCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openCamera()
            }
        }
    }
}
