package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

/**
 * A device of the home network list; the list also holds header rows (itemViewType 1002) that
 * carry only a name. Every property has a default, so Gson builds it through the no-argument
 * constructor and the defaults apply to keys the response leaves out.
 */
data class Device(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("manufacturer")
    val manufacturer: String? = null,
    @SerializedName("status")
    val isDeviceOnline: Int = 0,
    @Transient
    var isNewDevice: Boolean = false,
    @Transient
    var isSwipeActivated: Boolean = false,
    @Transient
    val itemViewType: Int = 1001
)
