/*
 * Holds one feature entry parsed from JSON by Gson, with each property bound to its JSON key
 * through SerializedName.
 */
package com.android.mcafee.activation.productfeature.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Only limit is declared nullable; name, exp_date, status and supported_sub_status are plain
 * strings, and the two requires flags are booleans.
 */
data class Features (

        @SerializedName("name") val name : String,
        @SerializedName("exp_date") val exp_date : String,
        @SerializedName("status") val status : String,
        @SerializedName("requires_authentication") val requires_authentication : Boolean,
        @SerializedName("supported_sub_status") val supported_sub_status : String,
        @SerializedName("requires_ar") val requires_ar : Boolean,
        @SerializedName("limit") val limit : String?
)
