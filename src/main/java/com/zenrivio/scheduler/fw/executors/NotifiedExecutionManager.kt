/*
 * Keeps the started notified tasks and routes later completion, stop and cancel signals to the
 * matching task. executeTask registers a task before publishing its start event. Each signal
 * method finds the task by TaskDetail.isEqual, removes it from the list and lets the task decide
 * whether the signal still applies. The list is guarded by its own lock, while lookups scan a copy
 * taken under that lock.
 */
package com.zenrivio.scheduler.fw.executors

import android.content.Context
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.logger.ScheduleLogger
import com.zenrivio.sdk.scheduler.TaskDetail
import com.zenrivio.sdk.scheduler.TaskResult

class NotifiedExecutionManager(private val context: Context) {

    companion object {

        private const val TAG = "OS_SchedulerNotifiedExecMgr"
    }

    /**
     * Holds tasks from executeTask until their completion, stop or cancel, and is touched only
     * inside synchronized(notifiedTasks) blocks.
     */
    private val notifiedTasks = mutableListOf<NotifiedTask>()

    private fun addTask(notifiedTask: NotifiedTask) {
        synchronized(notifiedTasks) {
            notifiedTasks.add(notifiedTask)
        }
    }

    private fun runTask(notifiedTask: NotifiedTask) {
        notifiedTask.execute()
        McLog.d(
            TAG, "Executed task:" + notifiedTask.taskDetail +
                    " and waiting for its completion"
        )
    }

    private fun findNotifiedTask(taskDetail: TaskDetail): NotifiedTask? {
        // The snapshot is copied under the lock so the scan runs without holding it. A task
        // removed in the meantime may still be returned.
        val originalList = mutableListOf<NotifiedTask>()

        synchronized(notifiedTasks) {
            originalList.addAll(notifiedTasks)
        }

        for (item in originalList) {
            // The first match wins, so among tasks equal by isEqual, later ones are reached only
            // after earlier ones are removed.
            if (taskDetail.isEqual(item.taskDetail)) {
                return item
            }
        }

        McLog.d(TAG, "getNotifiedTask:$taskDetail Not found")

        return null
    }

    private fun removeTask(notifiedTask: NotifiedTask) {
        McLog.d(TAG, "removeCompletedTask removing for:" + notifiedTask.taskDetail)
        synchronized(notifiedTasks) {
            try {
                notifiedTasks.remove(notifiedTask)
            } catch (e: java.lang.ArrayIndexOutOfBoundsException) {
                McLog.e(TAG, "removeCompletedTask ex:$e")
            }
        }
    }

    /**
     * Returns false when no task matches, or when the task had already completed or been
     * cancelled. A found task is removed from the list in either case.
     */
    fun cancelProgressingTask(taskDetail: TaskDetail): Boolean {
        McLog.d(TAG, "cancel:$taskDetail")
        val completedTaskInfo = findNotifiedTask(taskDetail)
        if (completedTaskInfo == null) return false
        ScheduleLogger.cancellingTask(completedTaskInfo.taskDetail.notificationKey)
        McLog.d(TAG, "cancel: cancelling the task:$taskDetail")
        removeTask(completedTaskInfo)
        return completedTaskInfo.cancelProgressingTask()
    }

    fun executeTask(notifiedTask: NotifiedTask) {
        ScheduleLogger.executingTask(
            notifiedTask.taskDetail.notificationKey,
            notifiedTask.taskDetail.mIdAsString
        )
        McLog.d(TAG, "schedulerNotifiedWork:$notifiedTask")
        // Adding before running matters, because runTask publishes the start event and a
        // completion handled before the add would find nothing.
        addTask(notifiedTask)
        runTask(notifiedTask)
    }

    /**
     * Returns false only when no task matches. A found task is handled and removed even if it had
     * already been cancelled, and the task's own return value is ignored.
     */
    fun onTaskCompletionStateReceived(taskResult: TaskResult): Boolean {
        ScheduleLogger.taskCompleted(
            taskResult.taskDetail.notificationKey,
            taskResult.isSuccess,
            taskResult.retry
        )
        McLog.d(
            TAG,
            "onTaskCompletionStateReceived:" + taskResult.taskDetail + " result:" + taskResult
        )
        val completedTaskInfo = findNotifiedTask(taskResult.taskDetail) ?: return false
        McLog.d(
            TAG,
            "onTaskCompletionStateReceived handling the task:" + taskResult.taskDetail + " result:" + taskResult
        )
        // Handling comes before removal, so a concurrent cancel can still find the task; the task
        // lets only one of the two take effect.
        completedTaskInfo.handleCompletionEvent(taskResult)
        removeTask(completedTaskInfo)
        return true
    }

    /**
     * Unlike cancel, a stop makes the task publish a cancel-work event instead of calling
     * onCancelled. False means no task matched or the task had already completed.
     */
    fun onTaskStopped(taskDetail: TaskDetail): Boolean {
        McLog.d(TAG, "onStopped:$taskDetail")
        val completedTaskInfo = findNotifiedTask(taskDetail) ?: return false
        ScheduleLogger.stoppedTask(completedTaskInfo.taskDetail.notificationKey)
        McLog.d(TAG, "onStopped: Stopping the task:$taskDetail")
        removeTask(completedTaskInfo)
        return completedTaskInfo.onStopped()
    }


}
