/*
 * Holds a creditor phone as a separate area code and number, each parsed from its own d3p1: key
 * into Type.
 */
package com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1CreditorPhone(
    @SerializedName("d3p1:AreaCode")
    val d3P1AreaCode: Type,
    @SerializedName("d3p1:Number")
    val d3P1Number: Type
)
