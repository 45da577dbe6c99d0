/*
 * Gson model for a borrower name entry, mapping the JSON "@partitionSet", "Name", "NameType" and
 * "Source" keys onto Kotlin properties.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class BorrowerName(

    @SerializedName("@partitionSet") var partitionSet: String,
    @SerializedName("Name") var name: Name,
    @SerializedName("NameType") var nameType: NameType,
    @SerializedName("Source") var source: Source)
