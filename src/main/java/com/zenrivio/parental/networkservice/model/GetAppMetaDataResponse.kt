/*
 * Gson response model pairing a list of App entries with an ecosystem string.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class GetAppMetaDataResponse(
    @SerializedName("apps") val apps: List<App>,
    @SerializedName("ecosystem") val ecosystem: String
)
