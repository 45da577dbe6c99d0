// Stand-in for the marketing SDK's geofence internals that the checked-in geofence
// files use: the registry does not serve the library. Geofence campaigns are not rebuilt: hits are received and dropped.
package com.moengage.geofence.internal

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

internal class Evaluator {
    /** Fences need fine location, and background location from Android 10 on. */
    fun hasPermissionForSettingFences(context: Context): Boolean {
        val fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!fine || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return fine
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }
}

internal class GeofenceModuleManager private constructor() {
    fun onFencesSynced(context: Context) {
    }

    companion object {
        private val instance = GeofenceModuleManager()

        fun getInstance(): GeofenceModuleManager = instance
    }
}

/** Receives geofence transitions; the stand-in drops them. */
class GeoFenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
