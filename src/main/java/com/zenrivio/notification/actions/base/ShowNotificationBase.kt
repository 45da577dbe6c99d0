/*
 * Serves as the base for event-bus actions that post a notification. run checks
 * isNotificationAllowed, unpacks the event's data map into NotificationDetails plus a launch URI,
 * and passes both to the subclass's showNotification.
 */
package com.zenrivio.notification.actions.base

import android.app.Application
import android.net.Uri

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.zenrivio.notification.NotificationManager

import javax.inject.Inject

abstract class ShowNotificationBase(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    lateinit var mNotificationManager: NotificationManager
    abstract fun showNotification(aNotificationDetails: NotificationDetails, launchUri: Uri?)

    abstract fun isNotificationAllowed(): Boolean

    override fun run() {
        super.run()

        // Returning here skips reading the event data, so a disallowed event never reaches
        // showNotification.
        if (!isNotificationAllowed()) return
        // The data must hold an Int under "id"; a missing or non-Int value makes this cast throw.
        // A missing title, message or event becomes the text "null" through toString.
        val id = this.event.data["id"] as Int
        val title = this.event.data["title"].toString()
        val message = this.event.data["message"].toString()
        val event = this.event.data["event"].toString()
        val uriAny = this.event.data["launch_uri"]

        // Any launch_uri value that is not a Uri, including a missing one, falls back to the
        // dashboard URI built with "DEFAULT".
        var uri: Uri? =
            if (uriAny !is Uri) {
                NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT")
            } else {
                uriAny
            }
        val aNotificationDetails = NotificationDetails(
            id.toInt(),
            title, message, event
        )
        showNotification(aNotificationDetails, uri)
    }

    companion object {
        const val LAUNCH_URI = "launch_uri"
    }
}
