package com.zenrivio.pps.push_notification.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * Request body listing the devices sent to the device map API.
 */
data class Devices(@SerializedName("devices")
                   var devices : List<String>)
