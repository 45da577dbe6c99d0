/*
 * Retrofit interface that POSTs a settings map, with an Authorization header, to the client
 * settings endpoint; Call<Void> ignores the body.
 */
package com.zenrivio.vpn.provider.cloudservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FilterPodApi {
    @POST("/v1/client/settings")
    fun updateFilterPodSettings(
        @Header("Authorization") token: String, @Body data: Map<String?, Int?>
    ): Call<Void>
}
