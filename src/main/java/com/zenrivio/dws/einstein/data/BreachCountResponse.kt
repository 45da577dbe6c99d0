/*
 * Holds the integer Gson reads from the JSON key breach_count in a breach count reply.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BreachCountResponse(
		@SerializedName("breach_count") val breachCount: Int
) : Parcelable
