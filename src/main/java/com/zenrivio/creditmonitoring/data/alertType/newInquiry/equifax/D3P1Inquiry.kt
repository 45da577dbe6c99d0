/*
 * Gson model of one inquiry: the inquirer's name, address and phone, plus the date, intent,
 * industry type and text.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Gson sets these fields by reflection without Kotlin null checks, so any key missing from the
 * JSON leaves its field null despite the non-null type.
 */
data class D3P1Inquiry(
    @SerializedName("d3p1:EndUserText")
    val d3P1EndUserText: D3P1,
    @SerializedName("d3p1:IndustryType")
    val d3P1IndustryType: D3P1,
    @SerializedName("d3p1:InquirerAddress")
    val d3P1InquirerAddress: Address,
    @SerializedName("d3p1:InquirerName")
    val d3P1InquirerName: Type,
    @SerializedName("d3p1:InquirerPhone")
    val d3P1InquirerPhone: PhoneNumber,
    @SerializedName("d3p1:InquiryAbbreviation")
    val d3P1InquiryAbbreviation: D3P1,
    @SerializedName("d3p1:InquiryDate")
    val d3P1InquiryDate: Type,
    @SerializedName("d3p1:InquiryIntent")
    val d3P1InquiryIntent: D3P1
)
