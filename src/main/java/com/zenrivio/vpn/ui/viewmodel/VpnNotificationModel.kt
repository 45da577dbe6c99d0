package com.zenrivio.vpn.ui.viewmodel

import android.graphics.drawable.Drawable

/**
 * Holds one row of the notification settings list; every field is mutable, so a shown item can be
 * updated in place.
 */
data class VpnNotificationModel(
        var VpnNotificationId: Int,
        var VpnNotificationIcon: Drawable?,
        var VpnNotificationTitle: String,
        var VpnNotificationDesc: String,
        var VpnNotificationOptionTitle: String,
        var vpnNotificationEnable: Boolean)
