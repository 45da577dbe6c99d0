/*
 * Holds one account record that Gson reads from JSON, with each property bound to the key in its
 * SerializedName, and that Android components pass as a Parcelable.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel code for every constructor property, so nested Balance, Dataset and
 * AutoRefresh must be parcelable too; only nickname is nullable.
 */
@Parcelize
data class Accounts(
    @SerializedName("id")
    var id: Int,
    @SerializedName("CONTAINER")
    var CONTAINER: String,
    @SerializedName("providerName")
    var providerName: String,
    @SerializedName("providerAccountId")
    var providerAccountId: Int,
    @SerializedName("providerId")
    var providerId: String,
    @SerializedName("accountName")
    var accountName: String,
    @SerializedName("accountNumber")
    var accountNumber: String,
    @SerializedName("balance")
    var balance: Balance,
    @SerializedName("dataset")
    var dataset: List<Dataset>,
    @SerializedName("accountStatus")
    var accountStatus: String,

    @SerializedName("autoRefresh")
    var autoRefresh: AutoRefresh,

    @SerializedName("nickname")
    var nickname:String?
):Parcelable
