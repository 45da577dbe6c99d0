/*
 * Gson model for the innermost fraud alert, holding its comments and reported date.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Both fields reuse the shared Type wrapper.
 */
data class D3P1FraudAlert(
    @SerializedName("d3p1:Comments")
    val d3P1Comments: Type,
    @SerializedName("d3p1:DateReported")
    val d3P1DateReported: Type
)
