/*
 * Describes the new account an alert reports: balance, number, address, delinquency, creditor,
 * industry, payment status and phone, each read by Gson from its prefixed key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Gson fills these non-null properties by reflection, so a key missing from the JSON leaves its
 * property null despite the Kotlin type.
 */
data class D3P1NewAccount(
    @SerializedName("d3p1:AccountBalance")
    val d3P1AccountBalance: Type,

    @SerializedName("d3p1:AccountNumber")
    val d3P1AccountNumber: Type,

    @SerializedName("d3p1:Address")
    val d3P1Address: Address,

    @SerializedName("d3p1:AmountDelinquent")
    val d3P1AmountDelinquent: Type,

    @SerializedName("d3p1:ConsumerStatement")
    val d3P1ConsumerStatement: D3P1,

    @SerializedName("d3p1:CreditorName")
    val d3P1CreditorName: Type,

    @SerializedName("d3p1:CreditorPreferredContact")
    val d3P1CreditorPreferredContact: Type,

    @SerializedName("d3p1:IndustryType")
    val d3P1IndustryType: Type,

    @SerializedName("d3p1:PaymentStatus")
    val d3P1PaymentStatus: Type,

    @SerializedName("d3p1:PhoneNumber")
    val d3P1PhoneNumber: PhoneNumber
)
