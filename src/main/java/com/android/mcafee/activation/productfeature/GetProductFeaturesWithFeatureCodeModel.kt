/*
 * Gson body with one field, serialized under the feature_code key.
 */
package com.android.mcafee.activation.productfeature

import com.google.gson.annotations.SerializedName

data class GetProductFeaturesWithFeatureCodeModel (
    @SerializedName("feature_code")
    val featureCode: String
)
