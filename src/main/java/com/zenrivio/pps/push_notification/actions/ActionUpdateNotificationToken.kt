/*
 * Refreshes the push token through the repository, but only when the app state reports
 * isSmbSubscription or the parental-control feature is visible. run injects all three fields
 * through the application's component before it checks either condition.
 */
package com.zenrivio.pps.push_notification.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.push_notification.PushNotificationRepository
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponentProvider

import javax.inject.Inject

class ActionUpdateNotificationToken(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mPushNotificationRepository: PushNotificationRepository

    @Inject
    lateinit var appstatemanger: AppStateManager

    @Inject
    lateinit var featureManager: FeatureManager

    override fun run() {
        super.run()
        McLog.d("ActionUpdateNotificationToken", "ActionUpdateNotificationToken invoked")
        (application as PushNotificationComponentProvider).getPushNotificationComponent().inject(this)
        // All three injected fields are read from here on, so the inject call above must run
        // first; when neither condition holds the action ends without contacting the repository.
        if(appstatemanger.isSmbSubscription || featureManager.isFeatureVisible(Feature.PARENTAL_CONTROL)
        ) {
            mPushNotificationRepository.updatePushNotificationToken(application.applicationContext)
        }
    }

    companion object
}
