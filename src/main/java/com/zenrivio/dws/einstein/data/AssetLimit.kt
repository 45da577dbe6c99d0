/*
 * Describes one asset limit that Gson reads from JSON. icon, order and displayName are
 * JVM-transient, so Gson skips them and app code sets them instead.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a limit can travel in a Bundle or Intent.
 */
@Parcelize
data class AssetLimit(
		@SerializedName("enabled") val enabled: Boolean,
		@SerializedName("entitled") val entitled: String,
		@SerializedName("maximum") val maximum: Int,
		@SerializedName("type") val type: String,
		@SerializedName("used") val used: Int,
		@field:Transient @DrawableRes var icon: Int,
        @field:Transient var order : Int,
        @field:Transient var displayName: String
        ) : Parcelable
