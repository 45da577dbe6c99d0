/*
 * Gson model of a deceased record, holding the alert date, the alert type and the date of death,
 * each as a Type.
 */
package com.zenrivio.creditmonitoring.data.alertType.deceased

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1Deceased(
    @SerializedName("d3p1:AlertDate")
    val d3P1AlertDate: Type,
    @SerializedName("d3p1:AlertType")
    val d3P1AlertType: Type,
    @SerializedName("d3p1:DateOfDeath")
    val d3P1DateOfDeath: Type
)
