package com.zenrivio.creditmonitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Session request object
 */
data class SessionRequest(
    @SerializedName("id")
    val blackBox: String,
    
    @SerializedName("session_type")
    val sessionType: String = "1"
)
