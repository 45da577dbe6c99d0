package com.zenrivio.notification.actions

import android.app.Application
import android.net.Uri
import com.android.mcafee.eventsbus.Event
import com.zenrivio.notification.actions.base.NotificationDetails
import com.zenrivio.notification.actions.base.ShowNotificationBase
import com.zenrivio.notification.dagger.NotificationComponentProvider

/**
 * Full-screen notification action whose content and launch target come from the event, delivered
 * through the injected notification manager.
 */
class ShowFullScreenNotificationAction(application: Application,
                                       event: Event) : ShowNotificationBase(application, event) {

    /**
     * Method to process execute if any notification is allowed based on current user's status
     *
     * @return true to if allowed to create notification otherwise false
     */
    override fun isNotificationAllowed(): Boolean {
        // Always true, so the base class never suppresses this notification for the user's current
        // state.
        return true
    }

    /**
     * Method to execute
     */
    override fun run() {
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        // Injection has to come first because the base run path uses injected members such as
        // mNotificationManager.
        super.run()
    }

    /**
     * Method to trigger notification
     */
    override fun showNotification(aNotificationDetails: NotificationDetails, launchUri: Uri?) {
        mNotificationManager.sendFullScreenNotification(aNotificationDetails.id, aNotificationDetails.title,
                message = aNotificationDetails.message, action = aNotificationDetails.event,
                launchUri = launchUri)
    }
}
