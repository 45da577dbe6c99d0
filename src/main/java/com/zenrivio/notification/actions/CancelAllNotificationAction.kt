/*
 * Async bus action that clears every notification the app has posted by calling dismissAll on the
 * injected notification manager.
 */
package com.zenrivio.notification.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.notification.NotificationManager
import com.zenrivio.notification.dagger.NotificationComponentProvider

import javax.inject.Inject

class CancelAllNotificationAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mNotificationManager: NotificationManager

    /**
     * Injection runs after the base run; the application must implement
     * NotificationComponentProvider, or the cast throws.
     */
    override fun run() {
        super.run()
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        mNotificationManager.dismissAll()
    }

}
