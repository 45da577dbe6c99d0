/*
 * Builds the list for the My Account notification settings screen: two items, one for email and
 * one for push on this device. The adapter matches their IDs to keep a separate on/off flag for
 * each.
 */
package com.android.mcafee.usermanagement.notificationsSettings

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.usermanagement.R
import java.util.ArrayList
import javax.inject.Inject

/**
 * ViewModel for the Settings fragments.
 */
class MyAccountSettingsViewModel @Inject
constructor(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * MyAccountNotificationsAdapter compares against these IDs to choose which toggle flag a
         * row reads and flips; a row with any other ID shows as on and ignores taps.
         */
        const val BY_EMAIL_ITEM_ID = 1
        const val BY_PUSH_ITEM_ID = 2
    }

    fun getNotificationsList(
        context: Context
    ): ArrayList<NotificationItemData> {
        val list = arrayListOf<NotificationItemData>()

        val emailTitle = context.resources.getString(R.string.by_email)
        val pushTitle = context.resources.getString(R.string.push_notification)
        list.add(NotificationItemData(BY_EMAIL_ITEM_ID, emailTitle, pushTitle, 0))

        val inModuleTitle = context.resources.getString(R.string.by_push_on_this_device)
        val inModuleSubtitle = context.resources.getString(R.string.secure_vpn_sub_title)
        list.add(NotificationItemData(BY_PUSH_ITEM_ID, inModuleTitle, inModuleSubtitle, 0))

        return list
    }
}
