/*
 * Async event action that schedules the next service discovery refresh. It reads a ttl in seconds
 * from the event data, falls back to one day, and passes the value in milliseconds to a
 * ScheduledRefreshHandler built around the injected ServiceDiscoveryManager.
 */
package com.android.mcafee.activation.servicediscovery.actions

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.scheduler.ScheduledRefresh
import com.android.mcafee.activation.scheduler.ScheduledRefreshHandler
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Schedule next service discovery with the provided interval value
 */
class ScheduleServiceDiscoveryAction(application: Application, event: Event) :
    AndroidActionASync(
        application, event
    ) {

    companion object {
        private const val TAG = "ScheduleServiceDiscoveryAction"
        /**
         * One day in seconds: 86400.
         */
        const val DEFAULT_INTERVAL = 24 * 60 * 60L // 1 day
        const val REQUEST_TTL_IN_SECONDS = "ttl_in_seconds"
    }

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mServiceDiscoveryManager: ServiceDiscoveryManager

    override fun run() {
        super.run()
        val application = application
        (application as ActivationComponentProvider).activationComponent.inject(this)

        // Example: an Int 3600 becomes 3600L and is kept; a missing key, a value of another type,
        // or -5 all give 86400.
        val ttlInSeconds: Long =
            when (val interval = event.data[REQUEST_TTL_IN_SECONDS] ?: DEFAULT_INTERVAL) {
                is Int -> interval.toLong()
                is Long -> interval
                else -> DEFAULT_INTERVAL
            }.let { interval ->
                when (interval > 0) {
                    true -> interval
                    else -> DEFAULT_INTERVAL
                }
            }

        McLog.d(
            TAG, "Service discovery action is invoked to schedule ttlInSeconds:${ttlInSeconds}"
        )

        // Scheduling is skipped when the injected manager does not also implement
        // ScheduledRefresh.
        if (mServiceDiscoveryManager is ScheduledRefresh) {
            ScheduledRefreshHandler(mServiceDiscoveryManager as ScheduledRefresh, mLedgerManager).schedule(
                ttlInSeconds * 1000L
            )
        }
    }
}
