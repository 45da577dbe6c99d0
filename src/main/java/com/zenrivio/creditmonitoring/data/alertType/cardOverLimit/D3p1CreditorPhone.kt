/*
 * Gson maps a JSON object with the keys "d3p1:AreaCode" and "d3p1:Number" onto two Type values.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3p1CreditorPhone(
    @SerializedName("d3p1:AreaCode")
    var d3p1AreaCode: Type,
    @SerializedName("d3p1:Number")
    var d3p1Number: Type
)
