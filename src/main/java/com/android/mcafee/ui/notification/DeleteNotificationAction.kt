/*
 * Callback that removes the given notification from the snapshot-state list, so observing
 * composables update, while the predicate also deletes it through the view model.
 */
package com.android.mcafee.ui.notification

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.android.mcafee.notificationRoomStorage.NotificationItem
import com.android.mcafee.ui.viewmodel.NotificationListViewModel

/**
 * It is used to delete a specific notification from a list of notifications.
 */
class DeleteNotificationAction(
    private val notificationList: SnapshotStateList<NotificationItem>,
    private val notification: NotificationItem,
    private val mNotificationListViewModel: NotificationListViewModel,
) : () -> Unit {
    override fun invoke() {
        // If no element is equal, nothing is removed and the view model is not called.
        notificationList.removeIf(
            DeleteMatchPredicate(
                notification,
                mNotificationListViewModel
            )
        )
    }
}
