/*
 * Describes a purchase catalog read from JSON, holding an action plus Android and iOS plan lists.
 */
package com.android.mcafee.purchase.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseCatalog (
    @SerializedName("action")
    val action: Action,
    @SerializedName("android_plans")
    val androidDetails: List<Android>,
    @SerializedName("iOS")
    val iOSDetails: List<IOS>
): Parcelable {
    /**
     * Prints only the action inside braces, so "{X}" for an action printing X.
     */
    override fun toString(): String {
        return "{$action}"
    }
}
