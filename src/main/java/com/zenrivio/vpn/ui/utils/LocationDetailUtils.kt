package com.zenrivio.vpn.ui.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.zenrivio.android.debug.McLog
import java.util.Locale

/**
 * This is utility class used to get country name using country code
 * and the country code of the current location.
 */
object LocationDetailUtils {
    val TAG: String = LocationDetailUtils::class.java.toString()

    /**
     * This method returns the country name(ex.:-US-United States)
     * for the passed country code.
     *
     * @param countryCode According to country code.
     */
    fun getCountryName(countryCode: String): String {
        // An empty language with only a region builds a country-only Locale. displayCountry then
        // gives the name in the device's default locale, and an unknown code may give an empty
        // string or the code itself.
        val locationName = Locale("", countryCode)
        McLog.d(TAG, "locationName:-$locationName")
        return locationName.displayCountry
    }


    /**
     * This method returns the country code(ex.:-US for United States)
     * for the current country.
     */
    fun getCurrentCountryCode(context: Context): String {
        //If neither location permission is granted return empty string
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return ""

        // An empty string is returned when there is no permission, no last-known location, no
        // address, or any exception.
        try {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val geoCoder = Geocoder(context.applicationContext, Locale.getDefault())
            // Only the network provider's cached fix is read, so no new location request is made
            // and the result may be stale or null.
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                ?: return ""
            val addresses = geoCoder.getFromLocation(
                location.latitude, location.longitude,
                10
            )
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                // If the address's countryCode is null, an empty string is returned.
                return address?.countryCode ?: ""
            }
        } catch (e: java.lang.Exception) {
            McLog.d(TAG, "error- ${e.message}")
        }
        return ""
    }

}
