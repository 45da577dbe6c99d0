/*
 * Handles the token-registration event by injecting the push repository through the application's
 * component and asking it to register this app's push token.
 */
package com.zenrivio.pps.push_notification.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.push_notification.PushNotificationRepository
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponentProvider

import javax.inject.Inject

class ActionRegisterNotificationToken(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mPushNotificationRepository: PushNotificationRepository

    override fun run() {
        super.run()
        McLog.d("ActionRegisterNotificationToken", "ActionRegisterNotificationToken invoked")
        (application as PushNotificationComponentProvider).getPushNotificationComponent().inject(this)
        // The repository field can only be used after the inject call above, so this line must
        // stay after it.
        mPushNotificationRepository.registerPushNotificationToken(application.applicationContext)
    }

    companion object
}
