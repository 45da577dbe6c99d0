/*
 * Exposes the geofence fetch and hit calls as parsed NetworkResult values instead of raw network
 * responses.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.core.internal.model.NetworkResult
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest

internal interface RemoteRepository {

    fun fetchGeofence(request: GeofenceFetchRequest): NetworkResult

    fun geofenceHit(request: GeofenceHitRequest): NetworkResult
}
