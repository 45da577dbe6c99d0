/*
 * Gson model of an address with "d3p1:"-prefixed keys; each part wraps its text in Type, but line
 * two maps to a D3P1 nil marker.
 */
package com.zenrivio.creditmonitoring.data.alertType

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("d3p1:City")
    val d3P1City: Type,
    @SerializedName("d3p1:State")
    val d3P1State: Type,
    @SerializedName("d3p1:StreetAddressLineOne")
    val d3P1StreetAddressLineOne: Type,
    @SerializedName("d3p1:StreetAddressLineTwo")
    val d3P1StreetAddressLineTwo: D3P1,
    @SerializedName("d3p1:Zip")
    val d3P1Zip: Type
)
