/*
 * Retrofit declarations for the parent (v1) and child (v2) claims endpoints; each POSTs its model
 * as the body and hands back the raw response body for the caller to parse.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface Auth0CustomClaimsApi {

    @POST("/information/v1/claims")
    fun generateCustomClaims(@Body model: CustomClaimsRequestModel): Call<ResponseBody>

    @POST("/information/v2/claims")
    fun generateCustomChildClaims(@Body model: CustomChildClaimsRequestModel): Call<ResponseBody>
}
