/*
 * Holds one threat record for Gson mapping; each SerializedName repeats its property name, so
 * renaming a property keeps the JSON keys unchanged.
 */
package com.zenrivio.vsm.ui.model

import com.google.gson.annotations.SerializedName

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
