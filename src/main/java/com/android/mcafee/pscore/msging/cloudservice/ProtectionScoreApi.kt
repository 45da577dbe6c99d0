/*
 * Retrofit declarations for the protection-score backend: get the score, post a recommendation
 * request, and patch a device with user actions.
 */
package com.android.mcafee.pscore.msging.cloudservice

import kotlin.Unit
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ProtectionScoreApi {

    @GET("/protection/v1/score")
    fun getProtectionScore(
       ): Call<ScoreResponseModel>

    @POST("/protection/v1/recommendation")
    fun getRecommendations(
        @Body model: RecommendationRequestModel
    ): Call<RecommendationResponseModel>

    /**
     * With no leading slash, this path resolves against the base URL's path. encoded = true
     * inserts the device id without escaping it.
     */
    @PATCH("apps/v1/devices/{device_id}")
    fun uploadUserActions(
        @Path(value = "device_id", encoded = true) deviceId: String,
        @Body model: UserActionRequestModel
    ): Call<Unit>
}
