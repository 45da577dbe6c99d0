// Stand-in for the marketing SDK's per-instance geofence cache: holds the hit listeners the app
// registered (none are registered in this app).
package com.moengage.geofence.internal

import com.moengage.geofence.listener.OnGeofenceHitListener

internal class GeofenceCache {
    private val listeners = mutableSetOf<OnGeofenceHitListener>()

    fun getListeners(): Set<OnGeofenceHitListener> = listeners
}
