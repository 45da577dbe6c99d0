/*
 * Holds a user configuration read from JSON: an entity type, a subscription flag and a list of
 * Threshold entries, all parcelable.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserConfiguration (

	@SerializedName("entityType"   ) var entityType   : String,
	@SerializedName("isSubscribed" ) var isSubscribed   : Boolean,
	@SerializedName("threshold"    ) var threshold : List<Threshold>

) : Parcelable
