/*
 * Declares one Retrofit POST call that puts the given csp_client_id into the URL path and parses
 * the reply as a ResponseModel.
 */
package com.android.mcafee.activation.DeviceLicenseSync.cloudservice

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API for sync device license
 */
interface DeviceLicenseSyncApi {

    @POST("/device/{csp_client_id}/reactivate")
    fun deviceLicenseCheckSync(@Path("csp_client_id") cspClientId: String): Call<ResponseModel>
}
