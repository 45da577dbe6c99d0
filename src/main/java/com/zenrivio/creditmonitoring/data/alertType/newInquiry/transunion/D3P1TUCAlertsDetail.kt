/*
 * Gson wrapper that links a TUC alert to its single NewInquiry record.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.transunion

import com.google.gson.annotations.SerializedName

data class D3P1TUCAlertsDetail(
    @SerializedName("d3p1:NewInquiry")
    val d3P1NewInquiry: D3P1NewInquiry
)
