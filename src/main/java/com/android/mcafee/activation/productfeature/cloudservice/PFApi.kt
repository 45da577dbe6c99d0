package com.android.mcafee.activation.productfeature.cloudservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 *  [PFApi] provides APIs needed to fetch product features
 */

interface PFApi {
    /**
     * This method used for getting Product Features
     */
    @GET("/features/v1/product-features/{application_id}")
    fun getProductFeatures(
            @Path("application_id") applicationId: String,
            @Query("product_version") productVersion: String,
            @Query("affid") affId: String,
            @Query("device_type") deviceType: String,
            @Query("culture") locale: String,
            @Query("device_os") deviceOS: String,
            @Query("feature_code") featureCode: String,
            @Query("flow") flow: String
    ): Call<ResponseBody>

    /**
     * This method used for getting Product Features Details by feature code
     */
    @GET("/features/v1/product-features/{application_id}")
    fun getProductFeaturesWithFeatureCode(
            @Path("application_id") applicationId: String,
            @Query("feature_code") featureCode: String
    ): Call<ResponseBody>
}
