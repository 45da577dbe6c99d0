/*
 * Wraps the record under "d3p1:EXPPublicRecord", between the alert detail and its fields.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy

import com.google.gson.annotations.SerializedName

data class D3P1PublicRecordBankruptcy(
    @SerializedName("d3p1:EXPPublicRecord")
    val d3P1EXPPublicRecord: D3P1EXPPublicRecord
)
