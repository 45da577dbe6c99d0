/*
 * Groups a person's birth details. Gson fills the "@"-prefixed age, date and partition attributes
 * plus the nested BirthDate and Source objects.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class Birth(
    @field:SerializedName("@age")
    var age: String? = null,

    @field:SerializedName("@date")
    var date: String,

    @field:SerializedName("@partitionSet")
    var partitionSet: String? = null,

    @field:SerializedName("BirthDate")
    var birthDate: BirthDate? = BirthDate(),

    @field:SerializedName("Source")
    var source: Source? = Source()
) {
    override fun toString(): String {
        return "Birth(age=$age, date=$date, partitionSet=$partitionSet, BirthDate=$birthDate, Source=$source)"
    }
}
