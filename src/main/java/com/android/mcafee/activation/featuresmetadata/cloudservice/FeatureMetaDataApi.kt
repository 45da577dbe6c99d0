/*
 * Declares the single Retrofit GET call that fetches the feature plan metadata as
 * FeaturesPlanMetadata.
 */
package com.android.mcafee.activation.featuresmetadata.cloudservice

import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata

import retrofit2.Call
import retrofit2.http.GET

interface FeatureMetaDataApi{
    @GET("/features/v1/metadata")
    fun getFeaturesMetaData(): Call<FeaturesPlanMetadata>
}
