/*
 * Gates openAddress on location permission for ChangeCityShowroomActivity:
 * openAddressWithPermissionCheck calls it directly when both permissions are held, otherwise
 * requests them, and the result handler finishes the call.
 */
@file:JvmName("ChangeCityShowroomActivityPermissionsDispatcher")

package com.brasaren.ammobile.ui.registration

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSION_OPENADDRESS = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION")
/**
 * The request code is 1 here and 0 on the selection screen, and the result handler acts only on
 * this value.
 */
private const val REQUEST_OPENADDRESS = 1

fun ChangeCityShowroomActivity.openAddressWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENADDRESS)) {
        openAddress()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENADDRESS, REQUEST_OPENADDRESS)
    }
}

fun ChangeCityShowroomActivity.onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_OPENADDRESS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openAddress()
            }
        }
    }
}
