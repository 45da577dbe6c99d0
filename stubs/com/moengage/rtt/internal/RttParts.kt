// Stand-in for the marketing SDK's real-time trigger internals that the checked-in
// trigger files use: the registry does not serve the library. Real-time triggers are not rebuilt: there is nothing to sync and no
// notification is shown; the evaluation rules work on what they are given.
package com.moengage.rtt.internal

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.rtt.internal.model.TriggerCampaign

/** Scheduled background sync; the stand-in has nothing to sync. */
class RttSyncJob : JobService() {
    override fun onStartJob(params: JobParameters): Boolean = false

    override fun onStopJob(params: JobParameters): Boolean = false
}

internal class RttController(private val sdkInstance: SdkInstance) {
    fun onBackgroundSync(context: Context) {
    }
}

internal class Evaluator(private val logger: Logger) {
    /** A trigger may show once the global delay has passed since the last one. */
    fun shouldShowTrigger(lastShowTime: Long, globalDelay: Long, currentTime: Long): Boolean =
        lastShowTime + globalDelay < currentTime

    fun isRttEvent(triggerEvents: Set<String>, eventName: String): Boolean = triggerEvents.contains(eventName)
}

internal class PushProcessor(private val sdkInstance: SdkInstance) {
    fun processOfflineNotification(context: Context, campaign: TriggerCampaign) {
    }

    fun showNotificationOrScheduleNotification(context: Context, campaign: TriggerCampaign) {
    }
}
