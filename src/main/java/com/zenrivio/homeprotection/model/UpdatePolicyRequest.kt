/*
 * Gson serializes the string list as a JSON array under the key `list`.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class UpdatePolicyRequest(
    @SerializedName("list")
    val list: List<String>
)
