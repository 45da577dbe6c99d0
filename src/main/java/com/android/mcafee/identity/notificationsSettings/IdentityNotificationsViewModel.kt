/*
 * Builds the three notification rows for the identity settings screen and saves the SMS choice
 * through AppStateManager. getList returns the rows in a fixed order (email, push, SMS) with ids
 * matching the companion constants. Only the SMS row takes its value from stored state; the email
 * and push rows keep the default false.
 */
package com.android.mcafee.identity.notificationsSettings

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.identity.R
import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

class IdentityNotificationsViewModel @Inject constructor(
    application: Application, val mStateManager: AppStateManager
) : AndroidViewModel(application) {
    companion object {
        const val BY_EMAIL_ITEM_ID = 1
        const val BY_PUSH_ITEM_ID = 2
        const val BY_SMS_ITEM_ID = 3
    }

    fun getList(context: Context): ArrayList<NotificationItemData> {
        val notificationsList = ArrayList<NotificationItemData>()

        // for Email item
        val emailStr = context.resources.getString(R.string.monitoring_email_subtitle_text)
        val email = mStateManager.email
        // The stored email fills the format placeholder in the subtitle string.
        val emailAddress = String.format(emailStr, email)
        var title = context.resources.getString(R.string.by_email)
        notificationsList.add(NotificationItemData(BY_EMAIL_ITEM_ID, title, emailAddress, 0))

        // for Push item
        title = context.resources.getString(R.string.by_push_on_this_device)
        notificationsList.add(NotificationItemData(BY_PUSH_ITEM_ID, title, "", 0))

        // for SMS item
        val smsEnabled = mStateManager.isSMSEnabled
        title = context.resources.getString(R.string.by_sms)
        notificationsList.add(
            NotificationItemData(
                BY_SMS_ITEM_ID, title, "", 0, smsEnabled
            )
        )

        return notificationsList
    }

    /**
     * Called by the fragment when the SMS row is tapped.
     */
    fun saveSMSEnabled(value: Boolean) {
        mStateManager.isSMSEnabled = value
    }


}
