/*
 * Fetch request that builds on a base request and adds the last known location and foreground
 * state.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.model.GeoLocation

internal class GeofenceFetchRequest(
    request: BaseRequest,
    val location: GeoLocation,
    val isForeground: Boolean
) : BaseRequest(request)
