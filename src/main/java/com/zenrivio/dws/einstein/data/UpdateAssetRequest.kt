/*
 * Holds an asset public id and a monitoring flag, which Gson names asset_public_id and dws_monitor
 * in JSON.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateAssetRequest(
    @SerializedName("asset_public_id")
    val assetPublicId: String,
    @SerializedName("dws_monitor")
    val dwsMonitor: Boolean,
) : Parcelable
