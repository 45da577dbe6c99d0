/*
 * Holds a transactions list reply, with Gson filling each field from its annotated JSON key.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The transactions list starts empty rather than null.
 */
@Parcelize
data class FtmTransactionsListResponse(
    @SerializedName("transactions") var transactions: ArrayList<Transactions> = arrayListOf(),
    @SerializedName("link") var link: String? = null,
    @SerializedName("total_count") var totalCount: Int? = null

) : Parcelable
