/*
 * Gson binds the eight "d3p1:"-prefixed keys of one derogatory alert here, nesting
 * D3p1CreditorAddress and D3p1CreditorPhone objects and Type for the rest.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Properties are var, so a parsed record can be edited in place, and the generated equals compares
 * all eight values, nested objects included.
 */
data class D3p1EXPDerogatory(
    @SerializedName("d3p1:AlertDate")
    var d3p1AlertDate: Type,
    @SerializedName("d3p1:AlertType")
    var d3p1AlertType: Type,
    @SerializedName("d3p1:Amount")
    var d3p1Amount: Type,
    @SerializedName("d3p1:CreditorAddress")
    var d3p1CreditorAddress: D3p1CreditorAddress,
    @SerializedName("d3p1:CreditorName")
    var d3p1CreditorName: Type,
    @SerializedName("d3p1:CreditorPhone")
    var d3p1CreditorPhone: D3p1CreditorPhone,
    @SerializedName("d3p1:CreditorType")
    var d3p1CreditorType: Type,
    @SerializedName("d3p1:LastUpdateDate")
    var d3p1LastUpdateDate: Type
)
