/*
 * Holds one permission slip decoded by Gson, with each @SerializedName mapping a hyphenated or
 * underscored JSON key onto a camelCase property.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

/**
 * Times, duration and status stay raw strings that nothing here parses or checks, so callers must
 * interpret their format.
 */
data class Permissionslip(
    @SerializedName("allowlist-app")
    val allowlistApp: AllowlistApp,
    @SerializedName("allowlist-domain")
    val allowlistDomain: AllowlistDomain,
    @SerializedName("digital-timeout")
    val digitalTimeout: DigitalTimeout,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("expire_at")
    val expireAt: String,
    @SerializedName("raised_at")
    val raisedAt: String,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusupdate_at")
    val statusupdateAt: String
)
