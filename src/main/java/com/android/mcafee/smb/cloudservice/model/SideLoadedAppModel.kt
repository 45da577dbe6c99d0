/*
 * Holds one sideloaded app's threat record for Gson, mapping each mutable property to a snake_case
 * JSON key, with timestamp_utc read into timeStamp as a Long.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class SideLoadedAppModel(

    @SerializedName("name")
    var name: String,

    @SerializedName("threat_name")
    var threatName: String,

    @SerializedName("threat_id")
    var threatId : String,

    @SerializedName("threat_type")
    var threatType : String,

    @SerializedName("risk")
    var risk : String,

    @SerializedName("status")
    var status : String,

    @SerializedName("timestamp_utc")
    var timeStamp: Long
)
