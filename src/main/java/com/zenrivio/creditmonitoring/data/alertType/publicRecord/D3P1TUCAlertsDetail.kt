/*
 * Holds one new public record, read from the d3p1:NewPublicRecord key.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecord

import com.google.gson.annotations.SerializedName

data class D3P1TUCAlertsDetail(
    @SerializedName("d3p1:NewPublicRecord") val d3P1NewPublicRecord: D3P1NewPublicRecord
)
