/*
 * Gson-mapped wrapper holding the settings list as "settings"; starts empty and mutable.
 */
package com.zenrivio.pps.settings

import com.google.gson.annotations.SerializedName

data class RequestModel(
    @SerializedName("settings")
    var settings: MutableList<Setting> = mutableListOf()
)
