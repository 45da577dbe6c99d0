/*
 * Ties one ScheduledRefresh to the scheduler. schedule() publishes a one-time task under the
 * refresh's notification key, and sync() later runs the refresh for the triggered task. Both first
 * check the ledger for the user_authenticated state: without it, scheduling is dropped and sync
 * reports success without running the refresh. The handler passes itself to execute() as the
 * listener, and its success and failure callbacks publish a completion event built from the stored
 * task, so sync() must run before any callback.
 */
package com.android.mcafee.activation.scheduler

import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.common.event.EventScheduleTask
import com.android.mcafee.common.event.EventScheduledTaskCompleted
import com.android.mcafee.common.event.ExistingOneTimeTaskPolicy
import com.android.mcafee.common.event.NetworkConstraint
import com.android.mcafee.common.event.RetryType
import com.android.mcafee.common.event.TaskCompletionEventBuilder
import com.android.mcafee.ledger.LedgerManager
import com.zenrivio.android.debug.McLog

/**
 *  Handles the Scheduled data refresh.
 */
class ScheduledRefreshHandler(private val mScheduledRefresh: ScheduledRefresh,
                              private val mLedgerManager: LedgerManager) :
    ScheduledRefresh.OnSyncListener {

    companion object {
        /**
         * Ledger state that must be present before any scheduling or refresh work proceeds.
         */
        private const val STATE_USER_AUTHENTICATED = "user_authenticated"
    }

    /**
     * Set only in sync(); reading it in a callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mScheduledTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask

    /**
     * Read once at construction, and used both to tag logs and as the task's unique name.
     */
    private val notificationKey = mScheduledRefresh.notificationKey

    /**
     * The completion event identifies the task by the ids and key carried in its taskDetail.
     */
    private fun buildTaskCompletionEvent(): TaskCompletionEventBuilder {
        val taskDetail = mScheduledTask.taskDetail
        return EventScheduledTaskCompleted.getTaskCompletionBuilder(
            taskDetail.mIdAsString,
            taskDetail.notificationKey,
            taskDetail.mId)
    }

    /**interface Impl.*/
    override fun onSyncFailed(code: String, message: String) {
        McLog.d("ScheduledSync", "[$notificationKey]Sync failed code:$code, msg:$message")
        buildTaskCompletionEvent()
            .setFailure(true)
            .applyAndPublish()
    }

    override fun onSyncProgress() {
        McLog.d("ScheduledSync", "[$notificationKey]Sync in progress")
    }

    override fun onSyncSuccess() {
        McLog.d("ScheduledSync", "[$notificationKey]Sync success")
        buildTaskCompletionEvent()
            .setTaskSuccess()
            .applyAndPublish()
    }

    /**
     * Schedule initial sync.
     */
    fun schedule(initialDelayInMillis: Long) {

        if (!mLedgerManager.isStatePresent(STATE_USER_AUTHENTICATED)) {
            McLog.d("ScheduledSync", "[$notificationKey]Scheduling Sync " +
                    "Discarded as user not authenticated:$initialDelayInMillis")
            return
        }

        McLog.d("ScheduledSync", "[$notificationKey]Scheduling Sync initialDelay:$initialDelayInMillis")

        // The task runs only with a connected network, retries linearly and is keyed by
        // notificationKey as its unique name.
        EventScheduleTask.getOneTimeScheduleBuilder(notificationKey)
            .setExistingOneTimeTaskPolicy(ExistingOneTimeTaskPolicy.REPLACE)
            .setRequiredNetworkType(NetworkConstraint.CONNECTED)
            .setRetryPolicy(RetryType.LINEAR)
            .setTags(listOf("activationfeature"))
            .setUniqueName(notificationKey)
            .setInitialDelay(initialDelayInMillis)
            .applyAndPublish()

    }

    /**
     * Refresh The schedule with data download
     */
    fun sync(scheduledTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask) {
        mScheduledTask = scheduledTask

        if(!mLedgerManager.isStatePresent(STATE_USER_AUTHENTICATED)) {
            McLog.d("ScheduledSync", "[$notificationKey]Sync Discarded as user not authenticated")
            // Publishes a success completion event without calling execute().
            onSyncSuccess()
            return
        }

        McLog.d("ScheduledSync", "[$notificationKey]Sync started")
        mScheduledRefresh.execute(this)
    }


}
