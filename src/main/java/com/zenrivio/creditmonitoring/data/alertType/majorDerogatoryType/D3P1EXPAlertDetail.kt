/*
 * A detail level whose only content is the MajorDerogatory object.
 */
package com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:MajorDerogatory")
    val d3P1MajorDerogatory: D3P1MajorDerogatory
)
