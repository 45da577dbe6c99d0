/*
 * Retrofit endpoints for remote config: one fetches the config for an affiliate and application,
 * the other downloads a file as a raw body.
 */
package com.android.mcafee.activation.configuration.cloudservice

import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RemoteConfigApi {
    /**
     * Both ids fill the path segments; every queryMap entry becomes a URL query parameter.
     */
    @GET("/config/v1/remoteconfig/{aff_id}/{application_id}")
    fun syncRemoteConfig(
        @Path("aff_id") affId: String,
        @Path("application_id") applicationId: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Call<RemoteConfigResponse>

    /**
     * Takes a full URL in place of the base URL.
     */
    @GET
    fun downloadActionMapFile(@Url url: String): Call<ResponseBody>
}
