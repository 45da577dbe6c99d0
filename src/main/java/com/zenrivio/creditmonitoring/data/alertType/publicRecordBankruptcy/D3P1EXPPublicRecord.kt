/*
 * Innermost bankruptcy record: dates, court name, address, phone and amount, built from shared
 * alertType value types.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Every property is non-null in Kotlin, yet Gson fills fields without calling this constructor, so
 * a key absent from the JSON leaves that property null.
 */
data class D3P1EXPPublicRecord(
    @SerializedName("d3p1:AlertType")
    val d3P1AlertType: Type,
    @SerializedName("d3p1:Amount")
    val d3P1Amount: D3P1,
    @SerializedName("d3p1:CourtAddress")
    val d3P1CourtAddress: Address,
    @SerializedName("d3p1:CourtName")
    val d3P1CourtName: Type,
    @SerializedName("d3p1:CourtPhone")
    val d3P1CourtPhone: PhoneNumber,
    @SerializedName("d3p1:DateFiled")
    val d3P1DateFiled: Type,
    @SerializedName("d3p1:DateOfAlert")
    val d3P1DateOfAlert: Type
)
