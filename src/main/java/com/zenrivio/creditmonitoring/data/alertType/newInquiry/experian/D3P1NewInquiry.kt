/*
 * Describes one new-inquiry alert: when it was raised, its type, and the creditor's name, type,
 * address and phone.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Dates, names and type codes all use the shared Type class. Every JSON key holds a colon, so each
 * property needs its annotation.
 */
data class D3P1NewInquiry(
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
    val d3P1CreditorType: Type
)
