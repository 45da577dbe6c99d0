/*
 * Holds VPN state where enabled and connectionType may be null, but the timestamp_utc value is a
 * required Long.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class VpnModel(

    @SerializedName("enabled")
    var enabled: Boolean?,

    @SerializedName("connection_type")
    var connectionType : String?,

    @SerializedName("timestamp_utc")
    var timeStamp: Long

)
