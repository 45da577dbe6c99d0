/*
 * Shows critical alerts as full-screen notifications, gated by the critical flag in the app state
 * manager. Unsafe wifi alerts always open the disconnect-wifi screen instead of the given uri.
 */
package com.zenrivio.notification.actions

import android.app.Application
import android.net.Uri

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.notification.actions.base.NotificationDetails
import com.zenrivio.notification.actions.base.ShowNotificationBase
import com.zenrivio.notification.dagger.NotificationComponentProvider

import javax.inject.Inject

/**
 * Top-level constant, so this name is visible across the whole actions package.
 */
const val TAG = "ShowCriticalNotification"

class ShowCriticalNotification(application: Application, event: Event) :
    ShowNotificationBase(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun isNotificationAllowed(): Boolean {
        return mAppStateManager.criticalNotificationAllowed
    }

    /**
     * Injection comes before the base run, unlike in the cancel actions, so injected fields are
     * set before any base logic runs.
     */
    override fun run() {
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        super.run()
    }

    override fun showNotification(aNotificationDetails: NotificationDetails, launchUri: Uri?) {
        McLog.d(TAG, "showNotification() invoked")
        if (aNotificationDetails.event == "unsafe_wifi_detected") {
            McLog.d(TAG, "showNotification() wifi under attack")
            mNotificationManager.sendFullScreenNotification(
                aNotificationDetails.id,
                aNotificationDetails.title,
                aNotificationDetails.message,
                aNotificationDetails.event,
                NavigationUri.URI_DISCONNECT_WIFI.getUri("na")
            )
        } else {
            // Otherwise launchUri is passed on, and a null one falls back to the splash screen
            // inside the manager.
            mNotificationManager.sendFullScreenNotification(
                aNotificationDetails.id,
                aNotificationDetails.title,
                aNotificationDetails.message,
                aNotificationDetails.event,
                launchUri
            )
        }
    }
}
