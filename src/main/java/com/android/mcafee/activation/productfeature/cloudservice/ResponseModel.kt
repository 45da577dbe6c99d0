/*
 * Top-level product features reply parsed by Gson, gathering package, subscription, features and
 * product settings with the feature code, its TTL and the authentication flag.
 */
package com.android.mcafee.activation.productfeature.cloudservice

import com.android.mcafee.purchase.data.Product_ab_settings
import com.android.mcafee.purchase.data.Product_settings
import com.google.gson.annotations.SerializedName

/**
 * features and product_ab_settings are lists, so an empty JSON array gives an empty list; every
 * other property maps one nested object or scalar.
 */
data class ResponseModel (

        @SerializedName("package_info") val package_info : Package_info,
        @SerializedName("subscription_info") val subscription_info : Subscription_info,
        @SerializedName("features") val features : List<Features>,
        @SerializedName("product_settings") val product_settings : Product_settings,
        @SerializedName("product_ab_settings") val product_ab_settings : List<Product_ab_settings>,
        @SerializedName("feature_code") val feature_code : String,
        @SerializedName("feature_ttl") val feature_ttl : Int,
        @SerializedName("is_authenticated") val is_authenticated : Boolean
)
