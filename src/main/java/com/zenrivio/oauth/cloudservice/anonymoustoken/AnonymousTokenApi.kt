/*
 * Retrofit endpoint that POSTs a RequestModel body to the anonymous token path with
 * caller-supplied headers, yielding a ResponseModel.
 */
package com.zenrivio.oauth.cloudservice.anonymoustoken

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

public interface AnonymousTokenApi {

    @POST("/auth/v2/token")
    fun getAuthToken(
        @Body model: RequestModel,
        @HeaderMap
        headerMap: Map<String, String>
    ): Call<ResponseModel>
}
