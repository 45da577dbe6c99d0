/*
 * Starts the analytics SDK when an event-bus action runs. run first injects dependencies from the
 * application's analytics component, then caches the EULA state in AnalyticsUtils, and only then
 * calls initializeAnalytics. That order matters because initializeAnalytics reads the cached flag
 * to decide on session id and heartbeat. SDK setup happens only while the shared initialized flag
 * is false.
 */
package com.zenrivio.android.analytics.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.providers.ExternalDataProvider
import com.zenrivio.android.analytics.utils.AnalyticsUtils

import javax.inject.Inject

/**
 * Action that checks and iniitlises the analytics SDK in the initiazlation
 */
class AnalyticsInitializationAction(private val context: Application, event: Event): AndroidActionASync(context, event) {
    @Inject
    lateinit var externalDataProvider : ExternalDataProvider

    @Inject
    lateinit var mAppStateManager: AppStateManager
    /**
     * The lock belongs to this instance, so it only serializes calls made on the same action
     * object.
     */
    private val lock = Any()

    private fun initializeAnalytics() {
        synchronized(lock) {
            // Screen fields are reset on every run, even when the SDK is already initialized.
            AnalyticsUtils.resetScreenAnalyticsFields()
            if (!AnalyticsUtils.isAnalyticsSDKInitialized().get()) {
                AnalyticsUtils.initSDK(context, mAppStateManager)
                if (AnalyticsUtils.isEulaAccepted().get()) {
                    // The session id is built from the affId that AppStateManager holds.
                    AnalyticsUtils.setSessionIdAttribute(context, mAppStateManager.affId)
                    AnalyticsUtils.scheduleHeartbeatEvent(context)
                }
            }
        }
    }

    override fun run() {
        super.run()

        (application as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)
        //store eula state in local cache

        AnalyticsUtils.isEulaAccepted().set(externalDataProvider.isEulaAccepted())
        initializeAnalytics()
    }
}
