/*
 * Holds the year, month and day of a birth date as text.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Each part defaults to null and stays null when its key is absent.
 */
data class BirthDate(
    @SerializedName("@year")
    var year: String? = null,
    @SerializedName("@month")
    var month: String? = null,
    @SerializedName("@day")
    var day: String? = null
)
