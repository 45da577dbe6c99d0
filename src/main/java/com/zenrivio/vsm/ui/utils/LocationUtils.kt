package com.zenrivio.vsm.ui.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * The device's last known location, for analytics labels.
 */
object LocationUtils {

    /**
     * Latitude of the most recent last known location of any provider, as text; empty when the
     * app holds no location permission or no location is known.
     */
    @JvmStatic
    fun getCurrentLatitude(context: Context): String {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) {
            return ""
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return ""
        var latest: Location? = null
        try {
            for (provider in locationManager.getProviders(true)) {
                val location = locationManager.getLastKnownLocation(provider) ?: continue
                if (latest == null || location.time > latest.time) {
                    latest = location
                }
            }
        } catch (e: SecurityException) {
            return ""
        }
        return latest?.latitude?.toString() ?: ""
    }
}
