/*
 * Retrofit contract for the service discovery call: a GET whose path embeds the application id and
 * which sends caller-supplied headers.
 */
package com.android.mcafee.activation.servicediscovery.cloudservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface ServiceDiscoveryApi {
    @GET("/config/v1/servicediscovery/{application_id}")
    fun getServices(@HeaderMap headerMap: Map<String, String>, @Path("application_id") applicationId : String) : Call<ResponseModel>
}
