package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Session response object
 */
@Parcelize
data class SessionResponse(
    @SerializedName("credit_session_id")
    val creditSessionId: String
) : Parcelable
