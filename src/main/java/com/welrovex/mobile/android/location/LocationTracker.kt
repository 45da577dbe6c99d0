package com.welrovex.mobile.android.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.SystemClock
import com.welrovex.mobile.android.listener.NmeaLocationListener
import com.welrovex.mobile.android.util.PermissionUtil

/**
 * Lint's permission check is suppressed for the whole class. requestLocation checks location
 * permission before it starts any provider.
 */
@SuppressLint("MissingPermission")
class LocationTracker(private val mainHandler: Handler,
                      private val locationManager: LocationManager) {

    /**
     * Status code for the most recent location request.
     *  - `0`: no NMEA sentence has been received since the request started
     *  - `1`: an NMEA sentence has been received
     */
    var status: Int = 0
        private set

    /**
     * Was the GPS/NMEA location providor enabled during the most recent location request?
     */
    var gpsEnabled: Boolean = false
        private set

    /**
     * Was the CellID/Network location providor enabled during the most recent location request?
     */
    var networkEnabled: Boolean = false
        private set

    private sealed class LocationState {
        object Idle : LocationState()
        object Searching : LocationState()
        data class RetrievedLocation(val location: Location) : LocationState()
    }

    private var state: LocationState = LocationState.Idle
    /**
     * One object handles both location updates and NMEA messages. stop() casts it back to
     * NmeaLocationListener to remove the NMEA registration.
     */
    private val listener: LocationListener = NmeaLocationListener(::onLocationChanged, ::onNmeaReceived)

    /**
     * Stop location tracking.
     *
     */
    fun stop() {
        // Only a search in progress is reset. A stored RetrievedLocation survives stop(), so
        // getLocation can still return it.
        if (state is LocationState.Searching) {
            state = LocationState.Idle
        }
        // Any exception from removal is swallowed, so stop() never throws to callers or to the
        // delayed handler post.
        try {
            locationManager.removeUpdates(listener)
            locationManager.removeNmeaListener(listener as NmeaLocationListener)
        } catch (e: Exception) {
            // Ignored
        }
    }

    private fun onLocationChanged(location: Location) {
        // A fix within 100 m ends the search. A coarser fix is still stored, but updates continue
        // until the timeout.
        if (location.accuracy <= 100f) {
            stop()
        }

        // This is set after stop(), so the state ends as RetrievedLocation rather than Idle.
        state = LocationState.RetrievedLocation(location)
    }

    private fun startProvider(provider: String) {
        // Registration is posted so callbacks arrive on the handler's looper, at most every 1000
        // ms or 100 m.
        mainHandler.post { locationManager.requestLocationUpdates(provider, 1000L, 100f, listener) }
        // Each started provider schedules its own 5 s timeout, which stops all updates whether or
        // not a fix arrived.
        mainHandler.postDelayed({ stop() }, 5000L)
    }

    private fun onNmeaReceived() {
        status = 1
    }

    /**
     * Request a location update from the providers.
     *
     * @param context for permission checks
     */
    fun requestLocation(context: Context) {
        // A search already in progress is never restarted.
        if (PermissionUtil.hasLocationPermission(context) && state !is LocationState.Searching) {
            getLocation(false)?.let {
                // 60_000_000_000 ns is 60 s. A stored fix younger than that skips a new search.
                if (SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos < 60_000_000_000L) {
                    return // Have a recent lock
                }
            }

            state = LocationState.Searching
            networkEnabled = locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
            gpsEnabled = locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )

            // Preload the last known location
            (locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))?.let {
                // A cached fix within 100 m and 60 s goes through the listener as if it were live.
                // That stores it and stops the search, and no provider is started.
                if (it.accuracy <= 100f) {
                    if (SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos <= 60_000_000_000L) {
                        listener.onLocationChanged(it)
                        return
                    }
                }
            }

            // This is reset only when a real search begins, so status reflects NMEA from this
            // request alone.
            status = 0

            if (networkEnabled) {
                try {
                    startProvider(LocationManager.NETWORK_PROVIDER)
                } catch (e: Exception) {
                    // Ignore the crash
                }
            }
            if (gpsEnabled) {
                try {
                    startProvider(LocationManager.GPS_PROVIDER)
                } catch (e: Exception) {
                    // Ignore the crash
                }
            }

            // The NMEA listener is added even when neither provider is enabled.
            try {
                locationManager.addNmeaListener(listener as NmeaLocationListener)
            } catch (e: Exception) {
                // Ignore the crash
            }
        }
    }

    /**
     * Retrieve the newest location provided by any location provider.
     *
     * @param allowLastKnown true -> return the last know location if none has been received
     * @return the most recent location, or null
     */
    fun getLocation(allowLastKnown: Boolean): Location? {
        // The local copy lets the smart cast hold while state is a mutable property.
        val s = state
        return when (s) {
            is LocationState.RetrievedLocation -> s.location
            else -> if (allowLastKnown) {
                locationManager.getLastKnownLocation(
                    LocationManager.NETWORK_PROVIDER
                )
                    ?: locationManager.getLastKnownLocation(
                        LocationManager.GPS_PROVIDER
                    )
            } else {
                null
            }
        }
    }

}
