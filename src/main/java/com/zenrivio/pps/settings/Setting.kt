/*
 * One name/value pair, both strings, mapped by Gson as "name" and "value".
 */
package com.zenrivio.pps.settings

import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("name")
    var name: String,
    @SerializedName("value")
    var value: String
)
