/*
 * Mutable row model for one notification setting: its id, an optional icon, its texts and whether
 * its toggle is on.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.graphics.drawable.Drawable

data class VpnNotificationModel(
        var vpnNotificationId: Int,
        var vpnNotificationIcon: Drawable?,
        var vpnNotificationTitle: String,
        var vpnNotificationDesc: String,
        var vpnNotificationOptionTitle: String,
        var vpnNotificationEnable: Boolean)
