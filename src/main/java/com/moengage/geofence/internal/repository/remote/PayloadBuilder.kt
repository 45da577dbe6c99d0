/*
 * Builds the JSON bodies for the geofence fetch and hit requests. Each adds call-specific fields
 * to the request's default parameters and nests the result under a single "query_params" key.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest
import org.json.JSONObject

internal class PayloadBuilder {

    internal fun buildGeofenceHitPayload(request: GeofenceHitRequest): JSONObject {
        return request.defaultParams.putString("geoIds", request.geoId)
            .putBoolean("isForeground", request.isForeground)
            .putString("transitionType", request.transitionType)
            .putString("push_id", request.pushId).build().let {
                JSONObject().put("query_params", it)
            }
    }

    internal fun buildGeofenceSyncPayload(request: GeofenceFetchRequest): JSONObject {
        // Coordinates are sent as strings via Double.toString, so latitude 12.5 becomes "12.5".
        return request.defaultParams.putString("lat", request.location.latitude.toString())
            .putString("lng", request.location.longitude.toString())
            .putBoolean("isForeground", request.isForeground).build()
            .let { JSONObject().put("query_params", it) }
    }
}
