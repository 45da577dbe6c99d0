/*
 * WorkManager job that checks whether the app's own process is running at a high enough importance
 * and posts a notification if it is not. Each run first publishes a dismiss event for the fixed
 * notification id. It then calls isDaemonRunning, and only when that returns false does it publish
 * a show event with the same id, title, description and tag.
 */
package com.android.mcafee.ui.dashboard

import android.app.ActivityManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.mcafee.common.event.DismissNotificationEvent
import com.android.mcafee.events.EventShowDaemonNotification
import com.android.mcafee.ui.framework.R
import com.zenrivio.android.debug.McLog

@StabilityInferred(parameters = 0)
class DaemonWorker(val appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    internal val TAG = "DaemonWorker"

    private val notificationTitle: String = appContext.getString(R.string.notification_off_24_7_title)
    private val notificationDescription: String = appContext.getString(R.string.messages_on_pause_desc)
    private val notificationTag: String = "Daemon worker"
    private val notificationId :Int = 999

    override fun doWork(): Result {
        McLog.d(TAG, "Daemon worker running")
        // Dismiss previous notification. To prevent more than one notification generation from here
        val eventNotification = DismissNotificationEvent(notificationId)
        eventNotification.publish()

        McLog.d(TAG, "Daemon worker running - point 1")

        if(!isDaemonRunning(appContext)) {

            McLog.d(TAG, "Daemon worker running - point 2")
            val eventNotification = EventShowDaemonNotification(
                notificationId, notificationTitle,
                notificationDescription, notificationTag
            )

            eventNotification.publish()
            McLog.d(TAG, "Daemon worker running - point 3")
        }

        // The job reports success whether or not a notification was posted, so WorkManager does
        // not retry it.
        return Result.success()
    }
    private fun isDaemonRunning(appContext: Context): Boolean {
        McLog.d(TAG, "Daemon worker running - point 1.1")

        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procInfos = activityManager.runningAppProcesses

        McLog.d(TAG, "Daemon worker running - point 1.2")

        // A null process list, or one with no matching entry, falls through to false.
        procInfos?.let {
            McLog.d(TAG, "Daemon worker running - point 1.3")
            for (procInfo in it) {
                // A process counts as running only if its name equals the package name and its
                // importance is neither cached nor perceptible. Foreground or visible importance,
                // for example, returns true.
                if (procInfo.processName == appContext.packageName &&
                    procInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED &&
                    procInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE) {

                    McLog.d(TAG, "Daemon worker running - point 1.4")
                    McLog.d(TAG, "Daemon worker IMPORTANCE - ${procInfo.importance}")
                    return true
                }
            }
        }

        McLog.d(TAG, "Daemon worker running - point 1.5")
        return false
    }

}
