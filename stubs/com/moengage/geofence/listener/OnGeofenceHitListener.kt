// Stand-in for the marketing SDK's geofence hit listener (public API of the geofence module,
// which the registry does not serve): told of a geofence transition, returns true when it
// handled it.
package com.moengage.geofence.listener

import com.moengage.geofence.model.GeofenceData

interface OnGeofenceHitListener {
    fun geofenceHit(geofenceData: GeofenceData): Boolean
}
