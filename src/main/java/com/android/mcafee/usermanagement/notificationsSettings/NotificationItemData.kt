/*
 * Mutable data holder pairing a numeric id and icon id with a title and subtitle for one
 * notification setting.
 */
package com.android.mcafee.usermanagement.notificationsSettings

data class NotificationItemData (
    var id: Int,
    var title: String,
    var subTitle: String,
    var iconId: Int
) {
}
