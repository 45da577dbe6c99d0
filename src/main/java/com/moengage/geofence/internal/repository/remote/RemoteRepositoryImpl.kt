/*
 * Sends each request through ApiManager and passes the raw response to one shared ResponseParser,
 * which turns it into a success or failure NetworkResult.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.SdkInstance
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest

internal class RemoteRepositoryImpl(
    private val sdkInstance: SdkInstance,
    private val apiManager: ApiManager
) : RemoteRepository {

    /**
     * Created once per repository and reused for both calls, bound to the same SDK instance.
     */
    private val responseParser = ResponseParser(sdkInstance)

    override fun fetchGeofence(request: GeofenceFetchRequest): NetworkResult =
        responseParser.parseFetchResponse(apiManager.fetchGeofence(request))

    override fun geofenceHit(request: GeofenceHitRequest): NetworkResult =
        responseParser.parseHitResponse(apiManager.geofenceHit(request))
}
