/*
 * Immutable product description that can be passed through an Android Parcel, with @Parcelize
 * generating the parcel code.
 */
package com.zenrivio.sdk.billing.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only sku and type are required; missing text fields default to null, and the micros amounts and
 * cycle count default to 0, so a zero reads the same as an unset value.
 */
@Parcelize
public data class ProductDetail(
    val sku: String,
    val type: String,
    val price: String? = null,
    val priceAmountMicros: Long = 0L,
    val priceCurrencyCode: String? = null,
    val subscriptionPeriod: String? = null,
    val freeTrialPeriod: String? = null,
    val title: String? = null,
    val description: String? = null,
    val originalJson: String? = null,
    val originalPrice: String? = null,
    val originalPriceMicros: Long = 0L,
    val introductoryPrice: String? = null,
    val introductoryPriceAmountMicros: Long = 0L,
    val introductoryPricePeriod: String? = null,
    val introductoryPriceCycles: Int = 0,
    val iconUrl: String? = null
) : Parcelable
