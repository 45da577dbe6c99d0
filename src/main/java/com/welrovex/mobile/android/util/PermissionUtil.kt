package com.welrovex.mobile.android.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * Permission checks of the location tracker.
 */
object PermissionUtil {

    /**
     * True when the app holds fine or coarse location permission.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }
}
