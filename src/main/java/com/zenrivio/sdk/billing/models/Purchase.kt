/*
 * Parcelable purchase record whose Gson @SerializedName keys match the property names, so JSON
 * with those keys maps onto it.
 */
package com.zenrivio.sdk.billing.models

import android.os.Parcelable
import com.android.billingclient.api.AccountIdentifiers
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
public data class Purchase(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("packageName")
    val packageName: String? = null,
    @SerializedName("autoRenewing")
    val autoRenewing: Boolean = false,
    @SerializedName("purchaseTime")
    val purchaseTime: Long = 0L,
    @SerializedName("purchaseState")
    val purchaseState: Int = 0,
    @SerializedName("developerPayload")
    val developerPayload: String? = null,
    @SerializedName("purchaseToken")
    val purchaseToken: String? = null,
    @SerializedName("originalJson")
    val originalJson: String,
    @SerializedName("isAcknowledged")
    val isAcknowledged: Boolean = false,
    @SerializedName("sku")
    val sku: String? = null,
    @SerializedName("signature")
    val signature: String? = null,
    val accountIdentifiers: @RawValue AccountIdentifiers? = null
) : Parcelable
