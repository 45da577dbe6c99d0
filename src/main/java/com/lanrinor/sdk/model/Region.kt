/*
 * Parcelable Gson model of a region; its ISO, id and name fill the Connectable properties and are
 * also passed to the Connectable constructor.
 */
package com.lanrinor.sdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Region(
    @SerializedName("country_iso")
    override var connectableIso: String = "",

    @SerializedName("id")
    override var connectableId: Int = 0,

    @SerializedName("region_name")
    override var connectableName: String = "",

    @SerializedName("dns_prefix")
    var dnsPrefix: String = "",

    @SerializedName("tier")
    var tier: Int = 0,

    @SerializedName("location")
    var loc: Location? = null
) : Connectable(connectableName, connectableIso, connectableId), Parcelable
