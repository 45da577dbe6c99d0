/*
 * Gson sends the ftmConfig string under the JSON key ftm_config.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import com.google.gson.annotations.SerializedName

data class FtmTokenRequest(@SerializedName("ftm_config") var ftmConfig : String)
