/*
 * Reports an event-bus event through ReportManager. Before reporting, it injects dependencies,
 * caches the EULA state and, for user-attribute events, normalizes their values. When the shared
 * initialized flag is false, it tries initSDK and reports only if that returns true; otherwise the
 * event is not reported.
 */
package com.zenrivio.android.analytics.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.providers.ExternalDataProvider
import com.zenrivio.android.analytics.report.ReportManager
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/**
 * Action to respond for Launch application to update up the analytics SDK.
 * If the analytics SDK not initialized already, it tries to initialize and then reports
 * the event.
 */
class AnalyticsReportEventAction(application: Application, event: Event): AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var externalDataProvider: ExternalDataProvider

    @Inject
    lateinit var reportManager: ReportManager

    /**
     * Maps empty values, and any value containing "unknown" or "null", to "na". For example,
     * "null" and "unknown_os" both become "na", while "5.1" stays as it is. Matching is by
     * case-sensitive substring.
     */
    private fun normalizeValue(value: String): String {
        return value.takeIf { it.isNotEmpty() && !it.contains("unknown") && !it.contains("null") } ?: "na"
    }

    private fun updateUserAttributes() {
        // Only events whose data has a "userAttribute" key are normalized. Keys containing that
        // text keep their value, and every other value is replaced by its normalized string, so a
        // null value (toString gives "null") becomes "na".
        if (event.data.containsKey("userAttribute")) {
            for (key in event.data.keys) {
                if (!key.contains("userAttribute")) {
                    val dataValue = event.data[key].toString()
                    val value = normalizeValue(dataValue)
                    McLog.d(
                        "AnalyticsReportEventAct",
                        "updateSendUserAttributes called, data key : $key ," +
                                "initial value : $dataValue,  updated value : $value"
                    )
                    event.data[key] = value
                }
            }
        }
    }

    override fun run() {
        super.run()

        (application as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)
        //store eula state in local cache
        AnalyticsUtils.isEulaAccepted().set(externalDataProvider.isEulaAccepted())

        // Normalization runs before reporting, so ReportManager receives the rewritten values.
        updateUserAttributes()


        if (AnalyticsUtils.isAnalyticsSDKInitialized().get()) {
            reportManager.report(event.data)
        } else {
            if (AnalyticsUtils.initSDK(application, appStateManager)) {
                reportManager.report(event.data)
            }
        }
    }

    companion object {
    }
}
