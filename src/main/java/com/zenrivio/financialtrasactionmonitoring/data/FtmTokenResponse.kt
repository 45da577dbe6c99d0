/*
 * Gson reads the ftm_token string; @Parcelize lets the result pass between Android components.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FtmTokenResponse(@SerializedName("ftm_token") var ftmToken : String) : Parcelable
