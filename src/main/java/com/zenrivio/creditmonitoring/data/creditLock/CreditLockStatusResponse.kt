/*
 * Parcelable Gson model of a credit lock status reply; @Parcelize generates the parceling, and
 * "code" stays a String.
 */
package com.zenrivio.creditmonitoring.data.creditLock

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditLockStatusResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("code")
    val code: String
): Parcelable
