/*
 * Builds the items for the notification settings list from string resources; each call to
 * getNotificationsList returns a fresh list holding one push-notification entry.
 */
package com.zenrivio.vpn.ui.notificationsSettings

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.zenrivio.vpn.ui.R
import javax.inject.Inject

class SecureVpnNotificationViewModel @Inject constructor(application: Application): AndroidViewModel(application){

    companion object {
        /**
         * Identifies the single push entry that getNotificationsList creates.
         */
        const val BY_PUSH_ITEM_ID = 1
    }

    fun getNotificationsList(context: Context): ArrayList<NotificationItemData> {
        // A new list is built on every call, so a caller may change it without affecting later
        // results.
        val notifications = java.util.ArrayList<NotificationItemData>();
        val title: String =
            context.resources.getString(R.string.by_push_on_this_device)
        val subTitle: String = context.resources.getString(R.string.secure_vpn_sub_title)

        notifications.add(
            NotificationItemData(
                BY_PUSH_ITEM_ID,
                title,
                subTitle,
                0
            )
        )
        return notifications
    }
}
