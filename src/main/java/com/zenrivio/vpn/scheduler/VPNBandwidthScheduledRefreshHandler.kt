package com.zenrivio.vpn.scheduler

import androidx.annotation.VisibleForTesting

import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase.ScheduledTask
import com.android.mcafee.common.event.EventScheduleTask
import com.android.mcafee.common.event.EventScheduledTaskCompleted
import com.android.mcafee.common.event.ExistingPeriodicTaskPolicy
import com.android.mcafee.common.event.NetworkConstraint
import com.android.mcafee.common.event.RetryType
import com.android.mcafee.common.event.TaskCompletionEventBuilder
import com.zenrivio.android.debug.McLog

/**
 * The schedule task handler which implements OnSyncListener and informs the scheduler about success or failure of the job
 */
class VPNBandwidthScheduledRefreshHandler(private val mScheduledRefresh: VPNBandwidthScheduledRefresh) : VPNBandwidthScheduledRefresh.OnSyncListener {

    companion object {
        /**
         * Tag to be used with logging
         */
        const val TAG = "VPNBandwidthScheduledSync"
    }

    /**
     * Schedule triggered task details
     */
    lateinit var mScheduledTask: ScheduledTask

    /**
     * Notification key associated with the class
     */
    private val notificationKey = mScheduledRefresh.getNotificationKey()

    /**
     * mScheduledTask must be set by sync() first, or reading the lateinit field throws.
     */
    @VisibleForTesting
    fun getTaskCompletionBuilder(): TaskCompletionEventBuilder {
        return EventScheduledTaskCompleted.getTaskCompletionBuilder(
            mScheduledTask.taskDetail.mIdAsString,
            mScheduledTask.taskDetail.notificationKey,
            mScheduledTask.taskDetail.mId
        )
    }

    /**
     * @see VPNBandwidthScheduledRefresh.OnSyncListener
     */
    override fun onSyncFailed(code: String, message: String) {
        McLog.d(TAG, "[$notificationKey]Sync failed code:$code, msg:$message")
        // Reports the failure to the scheduler for the task that sync() recorded.
        getTaskCompletionBuilder().setFailure(true).applyAndPublish()
    }

    /**
     * @see VPNBandwidthScheduledRefresh.OnSyncListener
     */
    override fun onSyncProgress() {
        McLog.d(TAG, "[$notificationKey]Sync in progress")
    }

    /**
     * @see VPNBandwidthScheduledRefresh.OnSyncListener
     */
    override fun onSyncSuccess() {
        McLog.d(TAG, "[$notificationKey]Sync success")
        // Publishes completion for the task that sync() recorded.
        getTaskCompletionBuilder().setTaskSuccess().applyAndPublish()
    }

    /**
     * A entry function to schedule the task
     * @param initialDelayInMillis Delay in schedule
     */
    fun schedule(initialDelayInMillis: Long) {
        McLog.d(TAG, "[$notificationKey]Scheduling Sync initialDelay:$initialDelayInMillis")
        // The unique name is the notification key and REPLACE is the policy, so scheduling again
        // replaces any earlier periodic task with that key.
        EventScheduleTask.getPeriodicScheduleBuilder(notificationKey, initialDelayInMillis)
            .setExistingPeriodicTaskPolicy(ExistingPeriodicTaskPolicy.REPLACE)
            .setRequiredNetworkType(NetworkConstraint.CONNECTED)
            .setRetryPolicy(RetryType.LINEAR)
            .setTags(listOf("vpnBandwidthFeature"))
            .setUniqueName(notificationKey)
            .setInitialDelay(initialDelayInMillis)
            .setRequiredDeviceIdle(false)
            .applyAndPublish()
    }

    /**
     * A entry function to perform task
     * @param task details of schedule triggered task
     */
    fun sync(task: ScheduledTask) {
        McLog.d(TAG, "[$notificationKey]Sync started")
        // Set before execute() so the callbacks, which may run at once, find the task to report
        // on.
        mScheduledTask = task
        mScheduledRefresh.execute(this)
    }
}
