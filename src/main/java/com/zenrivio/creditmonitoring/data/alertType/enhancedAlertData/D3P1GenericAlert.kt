/*
 * Gson fills one generic alert: its bureau, its type and a list of elements.
 */
package com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData

import com.google.gson.annotations.SerializedName

data class D3P1GenericAlert(
    @SerializedName("d3p1:Bureau")
    val d3P1Bureau: Type,
    @SerializedName("d3p1:GAElement")
    val d3P1GAElement: List<Map<String, Type>>,
    @SerializedName("d3p1:GAType")
    val d3P1GAType: Type
)
