/*
 * Represents one run of a scheduled task. It publishes a start event carrying the task detail and
 * any input data, then waits for a completion, cancel or stop signal and reports the outcome to
 * the SchedulerExecutionCallback. State moves from CREATED to PUBLISHED on execute, then to
 * COMPLETED or CANCELLED. The synchronized methods check that state, so a completion after a
 * cancel or stop triggers no callback, and neither cancel nor stop affects a completed task.
 * TaskStatistics tracks the timings alongside.
 */
package com.zenrivio.scheduler.fw.executors

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.events.EventScheduledCACancelWork
import com.zenrivio.scheduler.events.EventScheduledCAToStartWork
import com.zenrivio.scheduler.fw.builder.NotifierEventBuilder
import com.zenrivio.scheduler.fw.worker.handler.SchedulerExecutionCallback
import com.zenrivio.sdk.scheduler.TaskDetail
import com.zenrivio.sdk.scheduler.TaskInput
import com.zenrivio.sdk.scheduler.TaskResult

class NotifiedTask(
    val taskDetail: TaskDetail,
    internal val callback: SchedulerExecutionCallback
) {

    private var taskState: TaskState = TaskState.CREATED
    val taskStatistics = TaskStatistics()
    /**
     * Set through setInput, and it must be set before execute for its input data to go out with
     * the start event.
     */
    private var taskInput: TaskInput? = null

    private fun publishEvent(event: Event) {
        val notifierEventBuilder = NotifierEventBuilder(event, taskDetail)
        taskInput?.apply {
            notifierEventBuilder.setInputData(inputData)
        }
        notifierEventBuilder.build()
        event.publish()
    }


    fun getTaskState(): TaskState {
        return taskState
    }

    @Synchronized
    fun cancelProgressingTask(): Boolean {
        // Returns false if the task is already completed or cancelled, so onCancelled fires at
        // most once per task.
        return if ((TaskState.COMPLETED != taskState) && (taskState != TaskState.CANCELLED)) {
            McLog.d(TAG, "Cancelling Task:$taskDetail")
            taskState = TaskState.CANCELLED
            taskStatistics.setTaskCancelled()
            callback.onCancelled()
            true
        } else {
            false
        }
    }

    fun execute() {
        McLog.d(TAG, "Executing Task:$taskDetail")
        publishEvent(EventScheduledCAToStartWork())
        taskState = TaskState.PUBLISHED
        taskStatistics.startedExecution()
    }

    @Synchronized
    fun handleCompletionEvent(taskResult: TaskResult): Boolean {
        McLog.d(TAG, "handleCompletionEvent Received: $taskResult")
        // A result for a different task is ignored and reported as false.
        if (!taskResult.taskDetail.isEqual(taskDetail)) {
            return false
        }
        McLog.d(TAG, "handleCompletionEvent: Task completed for:$taskResult")
        // A cancelled or stopped task takes the result without any callback and only records the
        // completion time with state CANCELLED.
        if (TaskState.CANCELLED == taskState) {
            taskStatistics.setTaskCompletionState(taskState)
            McLog.i(TAG, "handleCompletionEvent: Task already cancelled for:$taskResult")
            McLog.d(TAG, taskStatistics.toString())
            return true
        }
        // Success takes precedence over retry. Retry is reported only for failures, and any other
        // failure passes on the possibly null exception.
        if (taskResult.isSuccess) {
            callback.onSuccess()
        } else if (taskResult.retry) {
            callback.onRetry()
        } else {
            callback.onFailure(taskResult.exception)
        }
        taskState = TaskState.COMPLETED
        taskStatistics.setTaskCompletionState(taskState)
        McLog.d(TAG, taskStatistics.toString())
        return true
    }

    @Synchronized
    fun onStopped(): Boolean {
        // A stop after a cancellation is not blocked here, so it records a new cancel time and
        // publishes the cancel-work event again.
        if (TaskState.COMPLETED == taskState) {
            return false
        }
        McLog.d(TAG, "onStopped Task:$taskDetail")
        taskState = TaskState.CANCELLED
        taskStatistics.setTaskCancelled()
        publishEvent(EventScheduledCACancelWork())
        return true
    }

    fun setInput(taskInput: TaskInput) {
        this.taskInput = taskInput
    }

    companion object {
        private const val TAG = "OS_NotifiedTask"
    }
}
