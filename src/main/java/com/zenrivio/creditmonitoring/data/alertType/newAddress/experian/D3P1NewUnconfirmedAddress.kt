/*
 * Gson model at the end of the chain Alerts, AlertType, D3P1EXPAlert, D3P1EXPAlertDetail. Date,
 * alert type and creditor name reuse Type, and both addresses reuse Address.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Gson does not check Kotlin nullability, so any of these non-null fields can still be null when
 * its key is missing.
 */
data class D3P1NewUnconfirmedAddress(
    @SerializedName("d3p1:AlertDate")
    val d3P1AlertDate: Type,
    @SerializedName("d3p1:AlertType")
    val d3P1AlertType: Type,
    @SerializedName("d3p1:CreditorAddress")
    val d3P1CreditorAddress: Address,
    @SerializedName("d3p1:CreditorName")
    val d3P1CreditorName: Type,
    @SerializedName("d3p1:CreditorPhone")
    val d3P1CreditorPhone: PhoneNumber,
    @SerializedName("d3p1:CreditorType")
    val d3P1CreditorType: D3P1,
    @SerializedName("d3p1:NewAddress")
    val d3P1NewAddress: Address
)
