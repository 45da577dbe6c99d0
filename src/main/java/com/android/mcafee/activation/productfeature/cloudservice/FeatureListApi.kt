package com.android.mcafee.activation.productfeature.cloudservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 *  [FeatureListApi] provides APIs needed to fetch the feature list
 */

interface FeatureListApi {
    /**
     * This method used for getting the feature list for a session
     */
    @GET("/features/v1/list")
    fun getProductFeaturesWithSessionId(
            @Query("locale") locale: String, @Query("session_id") session_id: String
    ): Call<ResponseBody>
}
