/*
 * Gson request body that sends a list of strings under the JSON key "list".
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class UpdateWebFiltersRequest(
    @SerializedName("list")
    val list: List<String>
)
