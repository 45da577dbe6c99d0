/*
 * Runs as a delayed WorkManager job that shows the unsafe Wi-Fi notification again and then queues
 * the next repeat. doWork injects its dependencies and reads id, title, message and eventName from
 * the input data. If every condition in showNotification holds, it raises the shared counter in
 * ScheduleUnsafeAction, publishes the notification event and reschedules itself. Repeats stop
 * because scheduling only enqueues while that counter is below 3.
 */
package com.zenrivio.safewifi.ui.action.unsafe

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.events.ShowUnsecureNotificationEvent
import javax.inject.Inject

class AttackNotificationWorker(
    val appContext: Context,
    workerParams: WorkerParameters,

    ) : Worker(appContext, workerParams) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    internal val TAG: String = "AttackNotificationWorker"

    override fun doWork(): Result {
        (appContext as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        McLog.d(TAG, "Inside Do Work")
        // If no id was passed, 223 is used.
        val id = inputData.getInt("id", 223)
        val title = inputData.getString("title")
        val message = inputData.getString("message")
        val eventName = inputData.getString("eventName")
        if (showNotification()) {
            McLog.d(TAG, "showing notification")
            // The count is raised before rescheduling so the check there sees it: after a reset to
            // 1, the first run makes 2 and requeues, and the next makes 3 and stops.
            ScheduleUnsafeAction.incrementCount()
            Command.publish(
                ShowUnsecureNotificationEvent(
                    id = id,
                    title.toString(),
                    message.toString(),
                    eventName.toString()
                )
            )
            ScheduleUnsafeAction.scheduleForRepeatNotification(
                id,
                title.toString(),
                message.toString(),
                eventName.toString(),
                appContext
            )
        }
        // Success is returned even when the conditions fail, so WorkManager does not retry and the
        // repeat chain ends.
        return Result.success()
    }

    // Wi-Fi state value 2 is required before the notification is shown
    fun showNotification(): Boolean {
        // All four must be true, and evaluation stops at the first false one.
        return appStateManager.wifiNotificationStatus
                && mPermissionUtils.isNotificationsEnabled()
                && appStateManager.autoWifiScanStatus
                && mAppLocalStateManager.wifiState == 2
    }
}
