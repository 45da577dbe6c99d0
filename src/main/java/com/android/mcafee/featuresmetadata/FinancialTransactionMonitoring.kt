/*
 * Gson model that holds the "ftm_config" value as a plain string.
 */
package com.android.mcafee.featuresmetadata

import com.google.gson.annotations.SerializedName

data class FinancialTransactionMonitoring(
        @SerializedName("ftm_config")
        var ftmConfig: String) {
}
