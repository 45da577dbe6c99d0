/*
 * Innermost record of the bankruptcy alert, gathering address, alert and filing dates, amount,
 * court, industry and phone from the d3p1-prefixed keys.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Properties are non-null in Kotlin, but Gson fills them without calling this constructor, so a
 * key missing from the JSON still leaves its property null.
 */
data class D3P1TradelineBankruptcy(
    @SerializedName("d3p1:Address")
    val d3P1Address: Address,
    @SerializedName("d3p1:AlertDate")
    val d3P1AlertDate: Type,
    @SerializedName("d3p1:AlertType")
    val d3P1AlertType: Type,
    @SerializedName("d3p1:BankruptcyAmount")
    val d3P1BankruptcyAmount: D3P1,
    @SerializedName("d3p1:CourtName")
    val d3P1CourtName: Type,
    @SerializedName("d3p1:DateFiled")
    val d3P1DateFiled: Type,
    @SerializedName("d3p1:IndustryType")
    val d3P1IndustryType: Type,
    @SerializedName("d3p1:Phone")
    val d3P1Phone: PhoneNumber
)
