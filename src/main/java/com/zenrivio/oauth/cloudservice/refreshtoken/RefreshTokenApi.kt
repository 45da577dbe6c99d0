/*
 * Declares the token refresh POST; its leading slash makes Retrofit resolve the path from the host
 * root, not the base path.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApi {
    @POST("/auth/v2/token")
    fun getRefreshToken(
            @Body refreshTokenRequestBody: RefreshTokenRequestModel
    ): Call<RefreshTokenResponseModel>
}
