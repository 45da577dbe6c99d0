/*
 * Gson model for one account record in an alert payload. Each property reads the JSON key named in
 * its annotation, including the "d3p1:" prefix. Values use shared wrapper types from the parent
 * alertType package.
 */
package com.zenrivio.creditmonitoring.data.alertType.accountInfo

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Reached through D3P1EQFAlert and then D3P1EQFAlertDetail in this package.
 */
data class D3P1AccountInformation(
    @SerializedName("d3p1:AccountNumber")
    val d3P1AccountNumber: Type,
    @SerializedName("d3p1:Address")
    val d3P1Address: Address,
    @SerializedName("d3p1:CreditorName")
    val d3P1CreditorName: Type,
    @SerializedName("d3p1:DateOpened")
    val d3P1DateOpened: Type,
    @SerializedName("d3p1:IndustryType")
    val d3P1IndustryType: D3P1,
    @SerializedName("d3p1:Phone")
    val d3P1Phone: PhoneNumber,
)
