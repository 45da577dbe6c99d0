/*
 * Retrofit interface that sends a RequestModel as a PUT body and reads no response body.
 */
package com.android.mcafee.activation.eula.cloudservicetrack

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

@Deprecated("Not used after pre-Einstein onboarding flow")
interface EulaTrackApi {
    @PUT("/eula/v1/Track")
    fun trackEula(@Body model: RequestModel): Call<Void>
}
