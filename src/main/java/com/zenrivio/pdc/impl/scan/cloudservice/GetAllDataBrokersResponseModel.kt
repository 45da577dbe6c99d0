/*
 * Wraps the broker list, which stays null when the JSON omits dataBrokers.
 */
package com.zenrivio.pdc.impl.scan.cloudservice

import com.google.gson.annotations.SerializedName

data class GetAllDataBrokersResponseModel(
    @SerializedName("dataBrokers") val dataBrokers: List<DataBrokersResponseModel>? = null
)
