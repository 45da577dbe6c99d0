/*
 * Gson shape pairing a type tag with a Data payload, which is empty by default.
 */
package com.zenrivio.financialtrasactionmonitoring.model

import com.google.gson.annotations.SerializedName

data class FastLinkResponseModel(
    @SerializedName("type") var type: String? = null,
    @SerializedName("data") var data : Data? = Data(),
)
