package com.zenrivio.vpn.ui.notificationsSettings

/**
 * Notification settings held by each row
 *
 * @property id - unique id of each notification type
 * @property title - notification title shown on settings page
 * @property subTitle - notification description shown on settings page
 * @property iconId - notification icon shown on settings page
 */
data class NotificationItemData(
    var id: Int,
    var title: String,
    var subTitle: String,
    var iconId: Int
)
