/*
 * Gson-mapped subscription record keyed by camelCase JSON names, in which every field except
 * expiryTime is a string, including the autoRenewal flag.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * expiryTime is read as a Long, and this class does not fix its unit. Gson fills fields
 * reflectively, so the non-null Kotlin types are not checked, and a missing key can still leave a
 * null here.
 */
data class SubscriptionData(
    @SerializedName("accountRefId") val accountRefId: String,
    @SerializedName("adminEmail") val adminEmail: String,
    @SerializedName("autoRenewal") val autoRenewal: String,
    @SerializedName("channelRefId") val channelRefId :String,
    @SerializedName("cultureCode") val cultureCode: String,
    @SerializedName("expiryTime") val expiryTime: Long,
    @SerializedName("packageName") val packageName: String,
    @SerializedName("planClassification") val planClassification: String,
    @SerializedName("planCode") val planCode: String,
    @SerializedName("planName") val planName: String,
    @SerializedName("planType") val planType: String,
    @SerializedName("status") val status: String,
    @SerializedName("subRefId") val subRefId: String,
    @SerializedName("subscriptionType") val subscriptionType: String,
    @SerializedName("userRefId") val userRefId: String

)
