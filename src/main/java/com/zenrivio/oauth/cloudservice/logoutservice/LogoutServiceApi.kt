/*
 * Retrofit endpoint that POSTs the revoke body and expects no response body.
 */
package com.zenrivio.oauth.cloudservice.logoutservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogoutServiceApi {
    @POST("auth/v2/token/revoke")
    fun logout(
        @Body param: LogoutRequestModel,
    ): Call<Void>
}
