/*
 * Holds what one device row shows: id, optional icon, name, type and platform.
 */
package com.android.mcafee.usermanagement.mydevices

import android.graphics.drawable.Drawable

data class MyDevicesDataModel(
    var myDevicesCardId: Int,
    var cardIcon: Drawable?,
    var deviceName: String,
    var deviceType: String,
    var platformType: String
)
