/*
 * Retrofit definition of the token exchange: a GET sending the authentication code, locale, client
 * id and session flag as query parameters, returning a ResponseModel.
 */
package com.zenrivio.oauth.cloudservice.authtoken

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthTokenApi {
    @GET("/v1/auth/token")
    fun getAuthToken(@Query("authentication_code") authCode: String,
                     @Query("locale") locale: String,
                     @Query("csp_client_id") cspClientId : String,
                     @Query("include_session") includeIdInResponse : String): Call<ResponseModel>
}
