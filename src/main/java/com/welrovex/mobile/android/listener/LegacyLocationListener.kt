/*
 * Adapts the platform location and raw NMEA callbacks into two Kotlin lambdas: each fix goes to
 * onNewLocation, while each NMEA sentence only triggers onNmeaReceived, dropping its timestamp and
 * text.
 */
package com.welrovex.mobile.android.listener

import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.os.Bundle

class LegacyLocationListener(private val onNewLocation: (Location) -> Unit,
                           private val onNmeaReceived:() -> Unit):
    LocationListener, GpsStatus.NmeaListener {
    override fun onNmeaReceived(timestamp: Long, nmea: String) {
        onNmeaReceived.invoke()
    }
    override fun onLocationChanged(loc: Location){
        onNewLocation(loc)
    }
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?){}
}
