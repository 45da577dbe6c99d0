/*
 * Gson-serializable record of one threat. The JSON keys are fixed by SerializedName, so renaming a
 * property leaves the wire format unchanged. All fields are mutable and non-null, and risk, type,
 * content type and status are kept as plain strings.
 */
package com.zenrivio.onboarding.scan.model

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
