/*
 * Innermost Gson model of the delinquent chain, carrying the creditor's name, type, address and
 * phone, the amount, and alert and update dates. Keys keep the d3p1: prefix of the response, so a
 * property can be renamed freely, while changing a key string leaves that field unfilled.
 */
package com.zenrivio.creditmonitoring.data.alertType.delinquent

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1EXPDerogatory(
    @SerializedName("d3p1:AlertDate")
    val d3P1AlertDate: Type,
    @SerializedName("d3p1:AlertType")
    val d3P1AlertType: Type,
    @SerializedName("d3p1:Amount")
    val d3P1Amount: D3P1,
    @SerializedName("d3p1:CreditorAddress")
    val d3P1CreditorAddress: Address,
    @SerializedName("d3p1:CreditorName")
    val d3P1CreditorName: Type,
    @SerializedName("d3p1:CreditorPhone")
    val d3P1CreditorPhone: PhoneNumber,
    @SerializedName("d3p1:CreditorType")
    val d3P1CreditorType: Type,
    @SerializedName("d3p1:LastUpdateDate")
    val d3P1LastUpdateDate: Type
)
