/*
 * Runs openAddress on ChangeCitySelectionActivity only with location permission: the check
 * function calls it at once if both permissions are held, else requests them, and the result
 * handler calls it after the grant.
 */
@file:JvmName("ChangeCitySelectionActivityPermissionsDispatcher")

package com.brasaren.ammobile.ui.registration

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSION_OPENADDRESS = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION")
private const val REQUEST_OPENADDRESS = 0

fun ChangeCitySelectionActivity.openAddressWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENADDRESS)) {
        openAddress()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENADDRESS, REQUEST_OPENADDRESS)
    }
}

fun ChangeCitySelectionActivity.onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray
) {
    when (requestCode) {
        // Every grant result must be granted; a denial or any other request code does nothing.
        REQUEST_OPENADDRESS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openAddress()
            }
        }
    }
}
