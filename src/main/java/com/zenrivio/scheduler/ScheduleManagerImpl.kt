/*
 * Implements ScheduleManager by passing queries and scheduling to a ScheduleExecutor, and
 * completion and in-progress cancellation to a NotifiedExecutionManager. Scheduling picks the
 * executor method that matches the request's schedule type. Cancelling first reads the matching
 * task infos, then cancels them in the executor by tag or by unique work name, and then asks the
 * notified execution manager to cancel each of those tasks by its string id.
 */
package com.zenrivio.scheduler

import android.content.Context

import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.fw.ScheduleExecutor
import com.zenrivio.scheduler.fw.executors.NotifiedExecutionManager
import com.zenrivio.sdk.scheduler.OneTimeScheduleContinuationParallelRequest
import com.zenrivio.sdk.scheduler.OneTimeScheduleContinuationRequest
import com.zenrivio.sdk.scheduler.OneTimeScheduleRequest
import com.zenrivio.sdk.scheduler.PeriodicScheduleRequest
import com.zenrivio.sdk.scheduler.Request
import com.zenrivio.sdk.scheduler.ScheduleManager
import com.zenrivio.sdk.scheduler.ScheduleType
import com.zenrivio.sdk.scheduler.TaskDetail
import com.zenrivio.sdk.scheduler.TaskInfo
import com.zenrivio.sdk.scheduler.TaskResult
import com.zenrivio.sdk.scheduler.TaskToCancel

internal class ScheduleManagerImpl(
    mContext: Context,
    private val mNotifiedExecutionManager: NotifiedExecutionManager,
    private val mScheduleManager: ScheduleExecutor
) : ScheduleManager {

    override fun getTaskInfoByTag(tag: String): MutableList<TaskInfo> {
        return mScheduleManager.getWorkInfoByTag(tag)
    }

    override fun getTaskInfoUniqueTask(uniqueTaskName: String): MutableList<TaskInfo> {
        return mScheduleManager.getWorkInfoUniqueTask(uniqueTaskName)
    }

    override fun scheduleRequest(scheduleRequest: Request) {
        McLog.d(TAG, "scheduleRequest is invoked")
        // Each branch casts the request to the class that matches its reported type, so a request
        // whose type and class disagree throws ClassCastException.
        when (scheduleRequest.getScheduleType()) {
            ScheduleType.PERIODIC -> {
                mScheduleManager.schedulePeriodicRequest(scheduleRequest as PeriodicScheduleRequest)
            }
            ScheduleType.ONE_TIME -> {
                mScheduleManager.scheduleOneTimeRequest(scheduleRequest as OneTimeScheduleRequest)
            }
            ScheduleType.ONE_TIME_CONTINUATION -> {
                mScheduleManager.scheduleOneTimeContinuationRequest(scheduleRequest as OneTimeScheduleContinuationRequest)
            }
            ScheduleType.ONE_TIME_CONTINUATION_WITH_PARALLEL -> {
                mScheduleManager.scheduleOneTimeContinuationParallelRequest(scheduleRequest as OneTimeScheduleContinuationParallelRequest)
            }
        }
    }

    /**
     * The result is passed on unchanged, so the notified execution manager alone decides what
     * completion means for a running task.
     */
    override fun onTaskCompleted(taskResult: TaskResult) {
        McLog.d(TAG, "onTaskCompleted is invoked for $taskResult")
        mNotifiedExecutionManager.onTaskCompletionStateReceived(taskResult)
    }

    override fun cancel(taskToCancel: TaskToCancel) {
        // A valid tag takes precedence over a unique work name. When neither is valid, tasks stays
        // null and nothing is cancelled anywhere.
        var tasks: MutableList<TaskInfo>? = null
        if(taskToCancel.hasValidTag) {
            val byTag = taskToCancel.byTag!!
            McLog.i(TAG, "Cancelling task by tag:$byTag")
            // The task list is read before the executor cancel call, so it holds the tasks as they
            // stood before cancellation.
            tasks = getTaskInfoByTag(byTag)
            mScheduleManager.cancelByTag(byTag)
        } else if(taskToCancel.hasValidUniqueWork) {
            val byUniqueWork = taskToCancel.byUniqueWork!!
            McLog.i(TAG, "Cancelling task by uniqueWork:$byUniqueWork")
            // This branch mirrors the tag branch: read the infos first, then cancel by unique work
            // name.
            tasks = getTaskInfoUniqueTask(byUniqueWork)
            mScheduleManager.cancelByUniqueWork(byUniqueWork)
        }
        tasks?.also {
            cancelRunningTasks(it)
        }
    }

    private fun cancelRunningTasks(taskList: MutableList<TaskInfo>) {
        // Every task the executor returned is passed on, whatever its state, and the notified
        // execution manager matches it only by its string id.
        taskList.forEach {
            // Only the task id is needed to cancel, so the UUID is left null and the notification
            // key is empty.
            val taskDetail = TaskDetail(mId = null, mIdAsString = it.uuidAsString, notificationKey = "")
            McLog.d(TAG, "Cancelling from Running executor:$taskDetail")
            mNotifiedExecutionManager.cancelProgressingTask(taskDetail)
        }
    }

    companion object {
        private const val TAG = "OS_ManagerImpl"
    }
}
