/*
 * Holds a device licence count read from JSON and can be passed between Android components.
 */
package com.android.mcafee.purchase.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionInfo(
    @SerializedName("device_license_count")
    val device_license_count: Int
) : Parcelable
