/*
 * Holds the inquiry record, the innermost object of the alert chain.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.equifax

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlertDetail(
    @SerializedName("d3p1:Inquiry")
    val d3P1Inquiry: D3P1Inquiry
)
