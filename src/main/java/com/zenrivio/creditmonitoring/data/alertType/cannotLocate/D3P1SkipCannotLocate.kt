/*
 * Innermost record of the cannot-locate chain, read by Gson: the alert date and type plus the
 * creditor's name, address and phone.
 */
package com.zenrivio.creditmonitoring.data.alertType.cannotLocate

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1SkipCannotLocate (
        @SerializedName("d3p1:AlertDate") val d3P1AlertDate : Type,
        @SerializedName("d3p1:AlertType") val d3P1AlertType : Type,
        @SerializedName("d3p1:CreditorAddress") val d3P1CreditorAddress : Address,
        @SerializedName("d3p1:CreditorName") val d3P1CreditorName : Type,
        @SerializedName("d3p1:CreditorPhone") val d3P1CreditorPhone : PhoneNumber
)
