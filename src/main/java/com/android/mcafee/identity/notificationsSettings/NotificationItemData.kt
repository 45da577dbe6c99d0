/*
 * One settings row, whose value holds its mutable on/off state.
 */
package com.android.mcafee.identity.notificationsSettings

data class NotificationItemData(
    var id: Int,
    var title: String,
    var subTitle: String,
    var iconId: Int,
    var value: Boolean = false)
