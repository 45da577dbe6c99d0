/*
 * Wraps the "d3p1:NewEmployment" object that sits inside the alert body.
 */
package com.zenrivio.creditmonitoring.data.alertType.newEmployment

import com.google.gson.annotations.SerializedName

data class D3P1TUCAlertsDetail(
    @SerializedName("d3p1:NewEmployment")
    val d3P1NewEmployment: D3P1NewEmployment
)
