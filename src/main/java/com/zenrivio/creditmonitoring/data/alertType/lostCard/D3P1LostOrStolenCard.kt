/*
 * Innermost lost-card record, reached through Response, Alerts, AlertType, EXPAlert and
 * EXPAlertDetail. Both dates, the alert type, the creditor name and the creditor type reuse the
 * shared Type model, while the address and phone use the shared Address and PhoneNumber models.
 */
package com.zenrivio.creditmonitoring.data.alertType.lostCard

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1LostOrStolenCard(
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
    val d3P1CreditorType: Type,
        @SerializedName("d3p1:LastUpdateDate")
    val d3P1LastUpdateDate: Type
)
