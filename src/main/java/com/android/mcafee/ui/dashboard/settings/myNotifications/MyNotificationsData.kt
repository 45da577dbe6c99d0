/*
 * Mutable row model for one notification-settings entry; its id selects the destination opened
 * when the row is tapped.
 */
package com.android.mcafee.ui.dashboard.settings.myNotifications

data class MyNotificationsData(var id: Int, var title: String, var subTitle: String, var iconId: Int)
