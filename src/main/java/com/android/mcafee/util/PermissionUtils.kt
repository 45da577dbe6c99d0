/*
 * Answers runtime-permission and device-setting questions for location, phone number, storage and
 * notifications, and supplies the permission name arrays that callers pass when requesting them.
 * Every check reads from the injected Application unless a Context is passed in, so results
 * reflect this app's package. Several answers branch on Build.VERSION.SDK_INT, and some branches
 * test for API 29 exactly rather than a range, so the same call can return different sets on
 * different releases.
 */
package com.android.mcafee.util

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PermissionUtils @Inject constructor(private val application: Application) {

    /* Check for POST_NOTIFICATIONS Android33 and above */
    fun checkForNotificationPermission(context: Context = application): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationPermissionGranted(context)
    }

    fun getLocationPermissionFOrRational() : String {
        val locationPermission: String

        // Only API 29 exactly picks the background permission; every other level, including 30 and
        // above, gets fine location.
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.Q -> {
                locationPermission = Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
            else -> {
                locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
            }
        }
        return locationPermission
    }

    fun getLocationPermissionValues():IntArray{
        // The order is fine, coarse, background. Each entry is PackageManager.PERMISSION_GRANTED
        // or PERMISSION_DENIED, so callers index by that position.
        return intArrayOf(
            application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION),
            application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION),
            application.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        )
    }

    fun getLocationPermissions(): Array<String> {
        val locationPermissions = ArrayList<String>()

        locationPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        locationPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Background location joins the request only on API 29 exactly, so the array has three
        // entries there and two on every other level.
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.Q -> {
                locationPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        return locationPermissions.toTypedArray()
    }

    fun getReadPhoneNumberPermission(): Array<String> {
        val locationPermissions = ArrayList<String>()
        locationPermissions.add(Manifest.permission.READ_PHONE_NUMBERS)
        return locationPermissions.toTypedArray()
    }

    fun getReadPhoneNumberPermissionForRational(): String {
        return Manifest.permission.READ_PHONE_NUMBERS
    }

    fun getStoragePermissionFOrRational() : String {
        return Manifest.permission.READ_EXTERNAL_STORAGE
    }

    fun getStoragePermissions(): Array<String> {
        val storagePermissions = ArrayList<String>()

        // Both legacy storage permissions are requested together, matching the pre-API-30 branch
        // of isStoragePermissionGranted, which needs both.
        storagePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        storagePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        return storagePermissions.toTypedArray()
    }

    fun isDeviceLocationEnabled(): Boolean{
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the single chosen provider is checked, so a device with GPS off but network
        // location on reports false whenever a GPS provider exists.
        val locationProvider: String = getBestLocationProvider(locationManager)
        return locationManager.isProviderEnabled(locationProvider)
    }

    /**
     * Prefers GPS, then network, and falls back to the passive provider when neither is listed.
     * For example, a device listing only network and passive yields network.
     */
    private fun getBestLocationProvider(locationManager: LocationManager): String {
        val allProviders: List<String> = locationManager.allProviders
        return when {
            allProviders.contains(LocationManager.GPS_PROVIDER) -> {
                LocationManager.GPS_PROVIDER
            }
            allProviders.contains(LocationManager.NETWORK_PROVIDER) -> {
                LocationManager.NETWORK_PROVIDER
            }
            else -> {
                LocationManager.PASSIVE_PROVIDER
            }
        }
    }

    fun isLocationPermissionEnabled(): Boolean{

        // From API 29, all three location permissions must be granted, background included; below
        // that, fine and coarse suffice.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                application.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        }else {
            (application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        }
    }

    fun isNotificationsEnabled(): Boolean{
        // Reflects the user's notification setting for the app, which is separate from the
        // POST_NOTIFICATIONS runtime grant checked below.
        return NotificationManagerCompat.from(application).areNotificationsEnabled()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isNotificationPermissionGranted(context: Context = application) =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

    fun isStoragePermissionGranted(): Boolean {

        // From API 30, only all-files access counts, so ordinary read and write grants are
        // ignored; below that, both read and write must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val result =
                application.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val result1 =
                application.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
        }

    }
}
