/*
 * Declares the Retrofit endpoint for the initialize call, a GET to /initialize/{csp_app_id} that
 * returns the raw response body. The caller supplies headers, the application id in the path, and
 * build, device and utm details as query parameters.
 */
package com.android.mcafee.activation.initialize.cloudservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface InitializeApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so the nullable ones, and the
     * utm ones that default to null, are sent only when set. The two manufacturer parameters are
     * non-null and are always sent. The returned Call does nothing until it is executed or
     * enqueued.
     */
    @GET("/initialize/{csp_app_id}")
    fun initialize(
        @HeaderMap headerMap: MutableMap<String, String>,
        @Path("csp_app_id") applicationId: String,
        @Query("csp_client_id") cspClientId: String?,
        @Query("build.product_version") buildProductVersion: String?,
        @Query("build.store_app_id") storeAppId: String?,
        @Query("build.app_version") appVersion: String?,
        @Query("device.os_locale") local: String?,
        @Query("device.device_type") deviceType: String?,
        @Query("device.os_platform") deviceOSPlatform: String?,
        @Query("device.os_version") deviceOSVersion: String?,
        @Query("device.os_api_level") deviceOSApiLevel: String?,
        @Query("device.device_name") deviceName: String?,
        @Query("device.manufacturer_model") deviceManufacturerModel: String,
        @Query("device.manufacturer_name") deviceManufacturerName: String,
        @Query("device.hardware_id") deviceHardwareId: String?,
        @Query("device.deviceid") deviceId: String?,
        @Query("utm.flow") utmFlowId : String? = null,
        @Query("utm.affid") utmAffId : String? = null,
        @Query("utm.utm_content") utmContent : String? = null,
        @Query("utm.utm_medium") utmMedium : String? = null,
        @Query("utm.utm_source") utmSource : String? = null,
        @Query("utm.utm_campaign") utmCampaign : String? = null): Call<ResponseBody>
}
