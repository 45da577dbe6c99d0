/*
 * Holds the "Source" key as a list of Source entries, built through ListTypeAdapterFactory and
 * empty when the key is missing.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory

data class Sources (
    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("Source")
    var Source: ArrayList<Source> = arrayListOf()
)
