/*
 * Splits a birth date into year, month and day strings read from "@"-prefixed keys. Birth creates
 * an empty one by default.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class BirthDate(
    @field:SerializedName("@year")
    var year: String? = null,

    @field:SerializedName("@month")
    var month: String? = null,

    @field:SerializedName("@day")
    var day: String? = null
) {
    override fun toString(): String {
        return "BirthDate(year=$year, month=$month, day=$day)"
    }
}
