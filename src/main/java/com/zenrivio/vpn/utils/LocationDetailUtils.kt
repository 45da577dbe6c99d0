package com.zenrivio.vpn.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.zenrivio.android.debug.McLog
import java.util.Locale
import java.util.Locale.getDefault

object LocationDetailUtils {
    val TAG = LocationDetailUtils::class.java.toString()

    /***
     *
     * @param context {@link Context}
     * @return Contry code as String e.g, United State = "US"
     */
    @SuppressLint("MissingPermission")
    fun getCurrentCountryCode(context: Context): String {
        val currentContryID = ""
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gcd = Geocoder(context.applicationContext, getDefault())
                // Only the network provider's cached fix is read; no fresh location is requested,
                // so this can be null even with permission.
                val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if(location != null) {
                    val addresses = gcd.getFromLocation(location.latitude, location.longitude, 10)
                    if (addresses!= null && addresses.size > 0) {
                        val address = addresses[0]
                        // The result is the address country code as text; a null code becomes an
                        // empty string.
                        return address?.countryCode ?: ""
                    }
                }
            } catch (e: java.lang.Exception) {
                McLog.d(TAG, "error- ${e.message}")
            }
        }
        return currentContryID
    }

    /***
     *
     * @param countryCode Country code as String e.g. United State = "US"
     * @return Country name as String e.g United State = "United State"
     */
    fun getCountryName(countryCode: String): String {
        // The language part is empty, so only the country code matters; the name comes out in the
        // default locale's language.
        val locale = Locale("", countryCode)
        McLog.d(TAG, "locationName:-$locale")
        return locale.displayCountry
    }
}
