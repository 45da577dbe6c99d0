/*
 * Request body for PFCApi.getProductFeatureCatalog, which Gson writes with the snake_case keys for
 * both codes.
 */
package com.android.mcafee.activation.productfeature.cloudservice

import com.google.gson.annotations.SerializedName

data class PFCRequestModel(
    @SerializedName("feature_code")
    val featureCode: String,

    @SerializedName("catalog_feature_code")
    val catalogFeatureCode: String
)
