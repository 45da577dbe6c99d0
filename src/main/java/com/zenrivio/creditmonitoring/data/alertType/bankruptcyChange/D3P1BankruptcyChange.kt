/*
 * Gson model for a bankruptcy change record, binding each "d3p1:"-prefixed JSON key to one field.
 * The asset, exempt and liability amounts, case number, court name, filing date and "d3p1:Type"
 * value are all read as Type. Comments and the disposition date use D3P1, while the court's
 * contact details use the shared Address and PhoneNumber models.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1BankruptcyChange(
    @SerializedName("d3p1:AssetAmount")
    val d3P1AssetAmount: Type,
    @SerializedName("d3p1:CaseNumber")
    val d3P1CaseNumber: Type,
    @SerializedName("d3p1:Comments")
    val d3P1Comments: D3P1,
    @SerializedName("d3p1:CourtAddress")
    val d3P1CourtAddress: Address,
    @SerializedName("d3p1:CourtName")
    val d3P1CourtName: Type,
    @SerializedName("d3p1:CourtPhone")
    val d3P1CourtPhone: PhoneNumber,
    @SerializedName("d3p1:DateFiled")
    val d3P1DateFiled: Type,
    @SerializedName("d3p1:DispositionDate")
    val d3P1DispositionDate: D3P1,
    @SerializedName("d3p1:ExemptAmount")
    val d3P1ExemptAmount: Type,
    @SerializedName("d3p1:LiabilityAmount")
    val d3P1LiabilityAmount: Type,
    @SerializedName("d3p1:Type")
    val d3P1Type: Type
)
