package com.zenrivio.notification.actions

import android.app.Application
import android.net.Uri
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.notification.actions.base.NotificationDetails
import com.zenrivio.notification.actions.base.ShowNotificationBase
import com.zenrivio.notification.dagger.NotificationComponentProvider
import javax.inject.Inject

/**
 * Posts a low-priority, silent notification through the injected notification manager.
 */
class ShowLowPrioritySilentNotification(application: Application,
                                        event: Event) : ShowNotificationBase(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Method to process execute if any notification is allowed based on current user's status
     *
     * @return true to if allowed to create notification otherwise false
     */
    override fun isNotificationAllowed(): Boolean {
        // Allowed only when the app state permits low-priority silent notifications.
        return mAppStateManager.isShowLowPrioritySilentNotificationAllowed
    }

    /**
     * Method to execute
     */
    override fun run() {
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        // Inject before super.run(), since the allowance check reads lateinit mAppStateManager.
        super.run()
    }

    /**
     * Method to trigger notification
     */
    override fun showNotification(aNotificationDetails: NotificationDetails, launchUri: Uri?) {
        mNotificationManager.sendLowPrioritySilentNotification(aNotificationDetails.id, aNotificationDetails.title,
                message = aNotificationDetails.message, action = aNotificationDetails.event,
                launchUri = launchUri)
    }
}
