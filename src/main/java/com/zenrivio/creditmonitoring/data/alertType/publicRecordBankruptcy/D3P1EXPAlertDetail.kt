/*
 * Holds the bankruptcy wrapper under "d3p1:PublicRecordBankruptcy"; no other detail kind is
 * modeled.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:PublicRecordBankruptcy")
    val d3P1PublicRecordBankruptcy: D3P1PublicRecordBankruptcy
)
