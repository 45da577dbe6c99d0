package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

/**
 * The device list response: its "data" object holds the devices.
 */
data class DeviceListResponse(
    @SerializedName("data")
    val devices: DeviceList
)

data class DeviceList(
    @SerializedName("devices")
    val deviceList: MutableList<Device> = mutableListOf()
)
