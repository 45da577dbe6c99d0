/*
 * Bankruptcy record at the deepest level of the nesting, with creditor name, date reported and
 * industry type.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Gson can still leave these non-null fields null when a key is missing, because it skips Kotlin's
 * null checks.
 */
data class D3P1NewBankruptcy(
    @SerializedName("d3p1:CreditorName")
    val d3P1CreditorName: Type,
    @SerializedName("d3p1:DateReported")
    val d3P1DateReported: D3P1,
    @SerializedName("d3p1:IndustryType")
    val d3P1IndustryType: Type
)
