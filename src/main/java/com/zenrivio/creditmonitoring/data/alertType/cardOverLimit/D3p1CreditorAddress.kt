/*
 * Gson mapping for a creditor address with five parts, city through zip, each read as a Type under
 * its own prefixed key.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Gson matches JSON by the SerializedName strings, so editing one stops that field from being
 * read.
 */
data class D3p1CreditorAddress(
    @SerializedName("d3p1:City")
    var d3p1City: Type,
    @SerializedName("d3p1:State")
    var d3p1State: Type,
    @SerializedName("d3p1:StreetAddressLineOne")
    var d3p1StreetAddressLineOne: Type,
    @SerializedName("d3p1:StreetAddressLineTwo")
    var d3p1StreetAddressLineTwo: Type,
    @SerializedName("d3p1:Zip")
    var d3p1Zip: Type
)
