/*
 * Gson maps one derogatory alert's JSON into typed fields: dates, alert kind and creditor name and
 * type as Type values, with amount, address and phone in their own classes.
 */
package com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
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
    val d3P1CreditorPhone: D3P1CreditorPhone,
    @SerializedName("d3p1:CreditorType")
    val d3P1CreditorType: Type,
    @SerializedName("d3p1:LastUpdateDate")
    val d3P1LastUpdateDate: Type
)
