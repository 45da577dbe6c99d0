/*
 * Holds one transaction record decoded from JSON by Gson and passed between Android components as
 * a Parcelable. Each property is tied to its JSON key by @SerializedName, and the amount,
 * description, merchant and insights values are nested types.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transactions (

    @SerializedName("id"                 ) var id                 : Int?              = null,
    @SerializedName("CONTAINER"          ) var CONTAINER          : String?           = null,
    @SerializedName("accountId"          ) var accountId          : Int?              = null,
    @SerializedName("amount"             ) var amount             : Amount?            = Amount(),
    @SerializedName("type"               ) var type               : String?           = null,
    @SerializedName("baseType"           ) var baseType           : String?           = null,
    @SerializedName("category"           ) var category           : String?           = null,
    @SerializedName("status"             ) var status             : String?           = null,
    @SerializedName("date"               ) var date               : String?           = null,
    @SerializedName("transactionDate"    ) var transactionDate    : String?           = null,
    @SerializedName("description"        ) var description        : Description?      = Description(),
    @SerializedName("merchant"           ) var merchant           : Merchant?          = Merchant(),
    @SerializedName("isPhysical"         ) var isPhysical           : Boolean?          = null,
    @SerializedName("isSuspicious"       ) var isSuspicious           : Boolean?          = null,
    @SerializedName("remediationStatus"  ) var remediationStatus  : String?           = null,
    @SerializedName("insights"           ) var insights           : ArrayList<Insights> = arrayListOf()
) : Parcelable
