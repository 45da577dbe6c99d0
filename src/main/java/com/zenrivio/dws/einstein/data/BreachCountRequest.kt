/*
 * Request body naming one asset by its type code and value, under the JSON keys asset_type and
 * asset_value.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BreachCountRequest(

		@SerializedName("asset_type") val type: String,
		@SerializedName("asset_value") val value: String

) : Parcelable
