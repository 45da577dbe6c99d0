/*
 * Gson-mapped record pairing an optional country name with its list of States, which starts empty.
 */
package com.zenrivio.creditmonitoring.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Country(
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("states")
    var states: ArrayList<States> = arrayListOf()
)
