/*
 * Innermost change-of-address record, holding an Address plus the creditor name and report date,
 * both kept as Type values, not plain strings.
 */
package com.zenrivio.creditmonitoring.data.alertType.changeOfAddress

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1ChangeOfAddress (
        @SerializedName("d3p1:Address") val d3P1Address: Address,
        @SerializedName("d3p1:CreditorName") val d3P1CreditorName: Type,
        @SerializedName("d3p1:DateReported") val d3P1DateReported: Type
)
