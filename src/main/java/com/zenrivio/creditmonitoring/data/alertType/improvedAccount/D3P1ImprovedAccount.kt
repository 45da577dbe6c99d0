/*
 * Gson model for the improved-account record reached through D3P1TUCAlertsDetail. Most values are
 * held as Type, while the address, phone number and consumer statement have their own types. Each
 * property maps to a "d3p1:"-prefixed key. Gson fills the properties by reflection, so a missing
 * key can leave a property null despite its non-null Kotlin type.
 */
package com.zenrivio.creditmonitoring.data.alertType.improvedAccount

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1ImprovedAccount(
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
