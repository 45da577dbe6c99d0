/*
 * Registers this device with the push notification service by sending the account and user
 * reference ids kept in the app state.
 */
package com.zenrivio.pps.push_notification.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationService
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponentProvider

import javax.inject.Inject

class DeviceMapAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {
    @Inject
    lateinit var pushNotificationService: PushNotificationService
    @Inject
    lateinit var appStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as PushNotificationComponentProvider).getPushNotificationComponent().inject(this)
        McLog.d("DeviceMapAction", "DeviceMapAction invoked")
        // Both ids are read from appStateManager at call time, after the inject call above has
        // filled both fields, so addDevice receives whatever values they hold at that moment.
        pushNotificationService.addDevice(appStateManager.acctRefId, appStateManager.userRefId)
    }

    companion object
}
