/*
 * Gson model for the inquiry itself: the inquirer's name, industry type, phone number and
 * subscriber address, each read from a d3p1-prefixed key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Gson matches keys exactly, so the SubscriberAddres key must stay spelled as the JSON spells it,
 * or that field is left null despite its non-null type.
 */
data class D3P1NewInquiry(
    @SerializedName("d3p1:IndustryType")
    val d3P1IndustryType: Type,
    @SerializedName("d3p1:InquirerName")
    val d3P1InquirerName: Type,
    @SerializedName("d3p1:PhoneNumber")
    val d3P1PhoneNumber: PhoneNumber,
    @SerializedName("d3p1:SubscriberAddres")
    val d3P1SubscriberAddres: Address
)
