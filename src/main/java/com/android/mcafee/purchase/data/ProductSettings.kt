/*
 * Holds optional product settings, a coverage amount and an account-freeze value, which stay null
 * when the JSON leaves them out.
 */
package com.android.mcafee.purchase.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSettings(

    @SerializedName("idps_theft_coverage_amt")
    val idpsTheftCoverageAmount: String? = null,

    @SerializedName("ACCOUNT_FREEZE")
    val accountFreeze: String? = null

) : Parcelable
