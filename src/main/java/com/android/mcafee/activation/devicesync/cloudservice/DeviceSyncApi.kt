/*
 * Declares two Retrofit sync endpoints: a v1 PUT of RequestModel keyed by CSP client id with no
 * response body, and a v2 PATCH returning ResponseModelV2.
 */
package com.android.mcafee.activation.devicesync.cloudservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceSyncApi {
    @PUT("/device-context/v1/device/{csp_client_id}")
    fun deviceSync(@Path("csp_client_id") cspClientId: String,
                   @Body model: RequestModel): Call<Void>

    @PATCH("/apps/v2/devices/{device_id}")
    @Headers("x-mcafee-agent-os: android")
    fun deviceSyncV2(@Header("x-mcafee-agent")x_mcafee_agent: String,
                     @Path("device_id") cspClientId: String,
                     @Body model: RequestModelV2): Call<ResponseModelV2>
}
