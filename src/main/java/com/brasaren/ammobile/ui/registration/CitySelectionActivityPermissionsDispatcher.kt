/*
 * Runs the location permission check before CitySelectionActivity.openAddress. It asks for both
 * coarse and fine location under request code 2.
 */
@file:JvmName("CitySelectionActivityPermissionsDispatcher")

package com.brasaren.ammobile.ui.registration

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_OPENADDRESS = 2

private val PERMISSION_OPENADDRESS =
    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

fun CitySelectionActivity.openAddressWithPermissionCheck() {
    // If both permissions are already held, openAddress runs at once. Otherwise the system dialog
    // is shown.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENADDRESS)) {
        openAddress()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_OPENADDRESS,
            REQUEST_OPENADDRESS
        )
    }
}

fun CitySelectionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENADDRESS -> {
            // openAddress runs only if every result was granted. A denial or another request code
            // does nothing.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openAddress()
            }
        }
    }
}
