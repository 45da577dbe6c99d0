/*
 * Gson model of a birth record: age, date and partition set come from @-prefixed keys, beside
 * nested BirthDate and Source objects.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin nullability, so absent keys can leave these fields null.
 */
data class Birth(
    @SerializedName("@age")
    var age: String,
    @SerializedName("@date")
    var date: String,
    @SerializedName("@partitionSet")
    var partitionSet: String,
    @SerializedName("BirthDate")
    var BirthDate: BirthDate,
    @SerializedName("Source")
    var Source: Source
)
