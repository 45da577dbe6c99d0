/*
 * Adds another nesting level, whose only child is the new-inquiry record.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:NewInquiry")
    val d3P1NewInquiry: D3P1NewInquiry
)
