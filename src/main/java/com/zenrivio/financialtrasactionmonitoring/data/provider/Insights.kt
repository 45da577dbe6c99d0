/*
 * Name and remediation-status pair, carried in new-account remediation requests. Both fields are
 * nullable and start null.
 */
package com.zenrivio.financialtrasactionmonitoring.data.provider

import com.google.gson.annotations.SerializedName

data class Insights(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("remediationStatus")
    var remediationStatus: String? = null
)
