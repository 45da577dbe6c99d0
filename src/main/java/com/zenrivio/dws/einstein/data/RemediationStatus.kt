/*
 * Wraps the password_available JSON object so Gson can parse it and it can be passed as a
 * Parcelable.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemediationStatus(
    @SerializedName("password_available")
    val passwordAvailable: PasswordAvailable

) : Parcelable
