/*
 * Sends the two geofence network calls to the SDK instance's base URI: fetching fences for a
 * location and reporting a fence hit. Each call builds a JSON body with PayloadBuilder, wraps it
 * in an authorised POST that carries the request's network encryption key, and executes it with
 * RestClient. Any error while building or sending is logged and turned into a ResponseFailure, so
 * callers get a NetworkResponse instead of an exception.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.utils.getBaseRequestBuilder
import com.moengage.core.internal.utils.getBaseUriBuilder
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest

internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val authorizationHandler: AuthorizationHandler
) {

    private val logTag = "Geofence_3.1.0_ApiManager"

    fun fetchGeofence(request: GeofenceFetchRequest): NetworkResponse {
        try {
            // The encoded path is appended to the base URI, giving the base address followed by
            // v1/geoFences.
            val endPoint = getBaseUriBuilder(sdkInstance).appendEncodedPath("v1/geoFences").build()
            val payload = PayloadBuilder().buildGeofenceSyncPayload(request)
            val networkRequest =
                getBaseRequestBuilder(
                    endPoint,
                    RequestType.POST,
                    sdkInstance,
                    authorizationHandler,
                    request.networkDataEncryptionKey
                ).addBody(payload).build()
            return RestClient(networkRequest, sdkInstance).executeRequest()
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                t
            ) { "$logTag fetchGeofence() : " }
        }
        // Reached only when the try block threw, since the success path returns from inside it.
        return ResponseFailure(-100, "")
    }

    fun geofenceHit(request: GeofenceHitRequest): NetworkResponse {
        try {
            // Same flow as fetchGeofence, but against the v1/geoFenceHit path with the hit
            // payload.
            val endPoint =
                getBaseUriBuilder(sdkInstance).appendEncodedPath("v1/geoFenceHit").build()

            val payload = PayloadBuilder().buildGeofenceHitPayload(request)

            val networkRequest = getBaseRequestBuilder(
                endPoint,
                RequestType.POST,
                sdkInstance,
                authorizationHandler,
                request.networkDataEncryptionKey
            ).addBody(payload).build()

            return RestClient(networkRequest, sdkInstance).executeRequest()
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                t
            ) { "$logTag geofenceHit() : " }
        }
        return ResponseFailure(-100, "")
    }
}
