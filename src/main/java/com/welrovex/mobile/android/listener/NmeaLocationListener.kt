/*
 * Forwards location fixes and NMEA message events to two caller-supplied lambdas on API level N or
 * later; the NMEA text and timestamp are discarded, so callers only learn that a sentence arrived.
 */
package com.welrovex.mobile.android.listener

import android.location.Location
import android.location.LocationListener
import android.location.OnNmeaMessageListener
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

@RequiresApi(api = Build.VERSION_CODES.N)
class NmeaLocationListener(private val onNewLocation: (Location) -> Unit,
                           private val onNmeaReceived:() -> Unit): LocationListener, OnNmeaMessageListener {
    override fun onLocationChanged(loc: Location){
        onNewLocation(loc)
    }
    override fun onNmeaMessage(message: String, timestamp: Long){
        onNmeaReceived()
    }
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?){}
}
