/*
 * Holds a credit provider's display and contact details, which Gson reads from snake_case JSON
 * keys; the class is Parcelable so it can be passed between Android components.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a key that is missing from the JSON leaves its property
 * null.
 */
@Parcelize
data class CreditProvider(
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("icon_squared")
    var iconSquared: String? = null,
    @SerializedName("icon_default")
    var iconDefault: String? = null,
    @SerializedName("sub_category")
    var subCategory: String? = null,
    @SerializedName("icon_circle")
    var iconCircle: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Parcelable {

}
