/*
 * Holds a protection score record that Gson fills from snake_case JSON keys such as
 * normalized_score.
 */
package com.android.mcafee.pscoreui.utils

import com.google.gson.annotations.SerializedName

data class ProtectionScoreModel(
    @SerializedName("normalized_score")
    var pScore: Int,
    @SerializedName("raw_score")
    var rawScore: Int,
    @SerializedName("raw_max_score")
    var raw_max_score: Int,
    @SerializedName("update_timestamp")
    var update_timestamp: Long,
)
