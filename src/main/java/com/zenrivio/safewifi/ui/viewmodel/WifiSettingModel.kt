/*
 * Holds one settings-screen row: id, optional icon, title, subtitle and a required trailing
 * drawable.
 */
package com.zenrivio.safewifi.ui.viewmodel

import android.graphics.drawable.Drawable

data class WifiSettingModel(
    var wifiSettingId: Int,
    var wifiSettingIcon: Drawable?,
    var wifiSettingTitle: String,
    var wifiSettingSubTitle: String,
    var wifiSettingToggleIcon: Drawable
)
