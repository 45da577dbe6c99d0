/*
 * Retrofit description of the device settings endpoint, which reads and replaces one feature's
 * settings for a device and application.
 */
package com.zenrivio.pps.settings.device

import com.zenrivio.pps.settings.RequestModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceSettingApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path in the
     * base URL is dropped. Path values are URL-encoded.
     */
    @GET("/setting/v2/device/{device_id}/{application_id}/{feature_name}")
    fun getDeviceSettings(
        @Path("device_id") deviceId: String,
        @Path("application_id") appId: String,
        @Path("feature_name") fetureName: String
    ): Call<RequestModel>

    /**
     * With Void, Retrofit discards the response body, so callers only learn success from the
     * status.
     */
    @PUT("/setting/v2/device/{device_id}/{application_id}/{feature_name}")
    fun putDeviceSettings(
        @Path("device_id") deviceId: String,
        @Path("application_id") appId: String,
        @Path("feature_name") fetureName: String,
        @Body model: RequestModel
    ): Call<Void>
}
