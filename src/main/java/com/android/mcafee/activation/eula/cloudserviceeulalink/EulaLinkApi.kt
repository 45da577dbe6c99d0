/*
 * Retrofit POST endpoint shared by the licence and privacy lookups, answering with a list of
 * responses.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@Deprecated(message = "Not used after pre-Einstein onboarding flow")
interface EulaLinkApi {

    @POST("/eula/v1")
    fun getEulaUrls(@Body model: RequestModel): Call<List<ResponseModel>>
}
