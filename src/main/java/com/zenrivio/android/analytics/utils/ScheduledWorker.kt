/*
 * A WorkManager worker that publishes a fixed heartbeat analytics event on each run. For SMB
 * subscriptions it also publishes SMB heartbeat and device-security check events. The worker's
 * AppStateManager is injected at the start of doWork through the application's analytics
 * component, so the application context must implement AnalyticsComponentProvider.
 */
package com.zenrivio.android.analytics.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.mcafee.common.event.EventCheckDeviceSecurity
import com.android.mcafee.common.event.EventSMBHeartbeat
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import javax.inject.Inject

class ScheduledWorker(private val appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    @Inject
    lateinit var appStateManager: AppStateManager

    override fun doWork(): Result {
        (appContext as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)
        publishHeartbeat()

        if (appStateManager.isSmbSubscription) {
            Command.publish(EventSMBHeartbeat())
            Command.publish(EventCheckDeviceSecurity())
        }

        // Every run reports success, so nothing here makes WorkManager retry.
        return Result.success()
    }

    private fun publishHeartbeat() {
        val data = HashMap<String, Any>().apply {
            put("hit_event_id", "pps_heartbeat")
            put("event", "pps_heartbeat")
            put("hit_category_0", "heartbeat")
            put("hit_feature", "life_cycle")
            put("hit_type", "event")
            put(
                "hit_engagement_interactive", 0
            )
            put("hit_action", "heartbeat")
            put("hit_trigger", "scheduled")
        }

        Command.publish(SendAnalyticsEvent(data))
    }
}
