/*
 * Async bus action that copies the Boolean under the event's "value" key into the app state
 * manager's recommendation-notifications flag, after injecting that manager.
 */
package com.zenrivio.notification.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.notification.dagger.NotificationComponentProvider

import javax.inject.Inject

class SetRecommendationNotificationAllowed(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        // A missing or non-Boolean value throws here, so the previous flag stays as it was.
        val allowed =
            event.data["value"] as Boolean
        mAppStateManager.recommendationNotificationAllowed = allowed
    }
}
