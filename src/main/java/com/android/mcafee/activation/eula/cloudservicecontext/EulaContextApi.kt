/*
 * Retrofit interface with one PATCH call that sends a RequestModel as the JSON body and expects no
 * response body.
 */
package com.android.mcafee.activation.eula.cloudservicecontext

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PATCH

@Deprecated("Not used after pre-Einstein onboarding flow")
interface EulaContextApi {

    @PATCH("/eula/v1/track/context")
    fun eulaContext(@Body model: RequestModel): Call<Void>
}
