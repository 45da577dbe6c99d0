/*
 * Wraps the JSON "limits" array. The list is nullable, so callers must handle it being absent.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetLimitResponse(@SerializedName("limits") val assetLimits: List<AssetLimit>?) : Parcelable
