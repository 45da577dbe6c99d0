/*
 * Wraps a single Social entry under the JSON key "Social".
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class SocialPartition(
    @SerializedName("Social")
    var Social: Social
)
