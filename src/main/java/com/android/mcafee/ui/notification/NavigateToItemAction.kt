package com.android.mcafee.ui.notification

import com.android.mcafee.notificationRoomStorage.NotificationItem

/**
 * This class navigates to the next screen for a clicked notification item.
 */
class NavigateToItemAction(
    private val param: ItemClick,
    private val notification: NotificationItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Passes both the item and its list position, so the handler knows which entry was
        // clicked.
        param.navigationToNextScreen(notification,index)
    }
}
