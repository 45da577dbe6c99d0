/*
 * A removeIf predicate that matches elements equal to the given notification and, on each match,
 * asks the view model to delete it.
 */
package com.android.mcafee.ui.notification

import com.android.mcafee.notificationRoomStorage.NotificationItem
import com.android.mcafee.ui.viewmodel.NotificationListViewModel

/**
 * This class is used for deleting a notification from notification list.
 */
class DeleteMatchPredicate(
    private val notification: NotificationItem,
    private val mNotificationListViewModel: NotificationListViewModel,
) : (NotificationItem) -> Boolean {
    override fun invoke(it: NotificationItem): Boolean {
        // Duplicates in the list each trigger a separate delete call.
        if (it == notification) {
            mNotificationListViewModel.deleteNotification(notification)
        }
        return it == notification
    }
}
