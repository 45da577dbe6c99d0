/*
 * Retrofit definition of the prepare endpoint, whose JSON body maps to ResponseModel; the app id
 * fills the path and the other arguments become query parameters.
 */
package com.android.mcafee.activation.preinitialize.cloudservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PreInitializeApi {
    /**
     * Retrofit leaves out any query parameter whose value is null, so utm.flow and utm.affid,
     * which default to null, and the other nullable values are dropped from the URL when absent.
     */
    @GET("/initialize/{csp-app-id}/prepare")
    fun preInitialize(
        @retrofit2.http.Path(value = "csp-app-id") applicationId: kotlin.String,
        @Query("device.os_locale") local: String,
        @Query("include_sd_urls") includeSDUrls: Boolean,
        @retrofit2.http.Query(value = "utm.flow") utmFlowId: String? = null,
        @retrofit2.http.Query(value = "utm.affid") utmAffId: String? = null,
        @Query("build.product_version") buildProductVersion: String?,
        @Query("build.store_app_id") storeAppId: String?,
        @Query("build.app_version") appVersion: String?,
        @Query("device.device_type") deviceType: String?,
        @Query("device.os_platform") deviceOSPlatform: String?,
        @Query("device.os_version") deviceOSVersion: String?,
        @Query("device.os_api_level") deviceOSApiLevel: String?
    ): Call<ResponseModel>
}
