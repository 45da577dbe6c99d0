/*
 * Declares the Retrofit POST to /eula/v2/track, sending a RequestModel body and returning a
 * ResponseModel call.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/*
Track EULA Version2 service call
 */

interface TrackEulaV2ApiService {
    @POST("/eula/v2/track")
    fun trackEula(@Body model: RequestModel): Call<ResponseModel>
}
