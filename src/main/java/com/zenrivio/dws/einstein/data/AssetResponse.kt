/*
 * Wraps the JSON "assets" array of Asset items as a Parcelable response.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetResponse(@SerializedName("assets") val assets: List<Asset>) : Parcelable
