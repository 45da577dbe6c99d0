/*
 * Carries the fields of one new public record entry, each read by Gson from its d3p1:-prefixed
 * key. The closing date is a D3P1, while the other six fields are Type.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecord

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1NewPublicRecord(
    @SerializedName("d3p1:ClosingDate") val d3P1ClosingDate: D3P1,
    @SerializedName("d3p1:CourtName") val d3P1CourtName: Type,
    @SerializedName("d3p1:DateReported") val d3P1DateReported: Type,
    @SerializedName("d3p1:Plaintiff") val d3P1Plaintiff: Type,
    @SerializedName("d3p1:PublicRecordType") val d3P1PublicRecordType: Type,
    @SerializedName("d3p1:ReferenceNumber") val d3P1ReferenceNumber: Type,
    @SerializedName("d3p1:Status") val d3P1Status: Type
)
