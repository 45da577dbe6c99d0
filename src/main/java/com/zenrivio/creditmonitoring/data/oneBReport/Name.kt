/*
 * Name parts that Gson reads from the attribute keys @prefix through @suffix.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, every parameter is required and non-null, with no default.
 */
data class Name(
    @SerializedName("@prefix")
    var prefix: String,
    @SerializedName("@first")
    var first: String,
    @SerializedName("@middle")
    var middle: String,
    @SerializedName("@last")
    var last: String,
    @SerializedName("@suffix")
    var suffix: String
)
