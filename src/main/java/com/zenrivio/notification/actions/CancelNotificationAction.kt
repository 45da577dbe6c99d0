/*
 * Async bus action that removes one notification, taking its id from the event and passing it to
 * the injected notification manager.
 */
package com.zenrivio.notification.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.notification.NotificationManager
import com.zenrivio.notification.dagger.NotificationComponentProvider

import javax.inject.Inject

class CancelNotificationAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mNotificationManager: NotificationManager

    override fun run() {
        super.run()
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        // The event must hold an Int under "id"; a missing or other-typed value makes this cast
        // throw.
        val id =
            event.data.get("id") as Int

        mNotificationManager.dismissNotification(id)
    }
}
