/*
 * Groups reference ids, a source string and a device-state map that Gson serializes under
 * camelCase keys.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * The cspId property is written under the JSON key deviceRefId, so its Kotlin name and key differ.
 */
data class StateRequestModel(

    @SerializedName("deviceRefId")
    var cspId:String,

    @SerializedName("accountRefId")
    var accountRefId:String,

    @SerializedName("userRefId")
    var userRefId:String,

    @SerializedName("subRefId")
    var subRefId:String,

    @SerializedName("source")
    var source:String,

    @SerializedName("deviceState")
    var deviceState:HashMap<String,Any>

)
