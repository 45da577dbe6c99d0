/*
 * Holds new-bankruptcy details: creditor name, reported date and industry type, each kept as a
 * Type object rather than a String.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3p1NewBankruptcy (

    @SerializedName("d3p1:CreditorName")
    var d3p1CreditorName: Type,

    @SerializedName("d3p1:DateReported")
    var d3p1DateReported: Type,

    @SerializedName("d3p1:IndustryType")
    var d3p1IndustryType: Type
)
