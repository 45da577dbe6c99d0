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
 * High-priority safe-reconnect notice that passes the caller's launchUri through unchanged.
 */
class ShowSafeReconnectNotification(
    application: Application,
    event: Event
) : ShowNotificationBase(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Method to process execute if any notification is allowed based on current user's status
     *
     * @return true to if allowed to create notification otherwise false
     */
    override fun isNotificationAllowed(): Boolean {
        // Uses the same educational allowance as the internet-paused and bandwidth-reset notices.
        return mAppStateManager.isEducationalNotificationAllowed
    }

    /**
     * Method to execute
     */
    override fun run() {
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        // Injection must happen before super.run() reads mAppStateManager.
        super.run()
    }

    /**
     * Method to trigger notification
     */
    override fun showNotification(aNotificationDetails: NotificationDetails, launchUri: Uri?) {
        mNotificationManager.sendHighPriorityNotification(
            aNotificationDetails.id, aNotificationDetails.title,
            message = aNotificationDetails.message, action = aNotificationDetails.event,
            launchUri = launchUri
        )
    }
}
