/*
 * Retrofit GET for token claims, parsed as ResponseModel.
 */
package com.android.mcafee.activation.claims.cloudservice

import retrofit2.Call
import retrofit2.http.GET

interface ClaimsApi {

    @GET("/auth/v1/token/claims")
    fun getClaims(): Call<ResponseModel>
}
