/*
 * Gson model of one features_sku entry, holding its name, exp_date string and integer limit.
 */
package com.android.mcafee.activation.pd.cloudservice

import com.google.gson.annotations.SerializedName

data class FeaturesSku (

        @SerializedName("name")
        var name: String,

        @SerializedName("exp_date")
        var expDate: String,

        @SerializedName("limit")
        var limit: Int
)
