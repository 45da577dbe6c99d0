/*
 * Carries the Address under "d3p1:Address", the innermost step of this alert's nesting.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address

data class D3P1NewAddress(
    @SerializedName("d3p1:Address")
    val d3P1Address: Address
)
