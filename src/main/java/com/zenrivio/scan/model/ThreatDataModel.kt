/*
 * Holds one recorded threat as a mutable Gson-mapped record, each property bound to the JSON key
 * in its SerializedName annotation.
 */
package com.zenrivio.scan.model

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality compares all nine fields, so records differing only in status are unequal.
 */
data class ThreatDataModel(

    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("threatId")
    var threatId: String,

    @SerializedName("threatName")
    var threatName: String,

    @SerializedName("risk")
    var risk: String,

    @SerializedName("threatType")
    var threatType: String,

    @SerializedName("recorderTime")
    var recorderTime: Long,

    @SerializedName("contentType")
    var contentType: String,

    @SerializedName("status")
    var status: String
)
