/*
 * Describes one new-trade entry: the alert date and kind, balance, credit limit and open date, and
 * the creditor's name, type, address and phone, each mapped from a "d3p1:"-prefixed key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.PhoneNumber
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1NewTrade(
    @SerializedName("d3p1:AlertDate")
    val d3P1AlertDate: Type,
    @SerializedName("d3p1:AlertType")
    val d3P1AlertType: Type,
    @SerializedName("d3p1:Balance")
    val d3P1Balance: D3P1,
    @SerializedName("d3p1:CreditLimit")
    val d3P1CreditLimit: D3P1,
    @SerializedName("d3p1:CreditorAddress")
    val d3P1CreditorAddress: Address,
    @SerializedName("d3p1:CreditorName")
    val d3P1CreditorName: Type,
    @SerializedName("d3p1:CreditorPhone")
    val d3P1CreditorPhone: PhoneNumber,
    @SerializedName("d3p1:CreditorType")
    val d3P1CreditorType: Type,
    @SerializedName("d3p1:OpenDate")
    val d3P1OpenDate: D3P1
)
