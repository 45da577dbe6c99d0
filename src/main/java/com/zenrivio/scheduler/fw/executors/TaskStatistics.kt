/*
 * Records millisecond wall-clock timestamps for a task's creation, start, completion and
 * cancellation, together with a copy of its state. It formats the elapsed times for logging.
 */
package com.zenrivio.scheduler.fw.executors

class TaskStatistics {
    private val createdTime: Long = currentTime()
    private var startTime: Long = 0

    //Use to get task time taken
    private var completionTime: Long = 0
    private var cancelTime: Long = 0
    private var state: TaskState =
        TaskState.CREATED

    private fun recordCompletionTime() {
        completionTime = currentTime()
    }

    private fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    fun getMTaskCreatedTimeInMillis(): Long {
        return createdTime
    }

    /**
     * Measures the time since startedExecution only while the state is PUBLISHED; any other state
     * yields -1.
     */
    fun getTimeWaitingForExecution(): Long {
        return if ((TaskState.CANCELLED != state) &&
            (TaskState.COMPLETED != state) &&
            (TaskState.CREATED != state)
        ) {
            currentTime() - startTime
        } else {
            -1
        }
    }

    fun isTaskWaiting(): Boolean {
        return TaskState.PUBLISHED == state
    }

    fun setTaskCancelled() {
        state = TaskState.CANCELLED
        cancelTime = currentTime()
    }

    /**
     * Called with CANCELLED as well as COMPLETED, so a completion time is recorded even for a
     * cancelled task.
     */
    fun setTaskCompletionState(completionState: TaskState) {
        recordCompletionTime()
        state = completionState
    }

    fun startedExecution() {
        state = TaskState.PUBLISHED
        startTime = currentTime()
    }

    override fun toString(): String {
        // Cancel time is shown relative to start, or -1 if the task was never cancelled. With
        // start at 5000 and no completion, TimeTaken shows -5000. A cancel before start shows the
        // absolute cancel time.
        val cancelTime = if ((cancelTime > 0)) {
            cancelTime - startTime
        } else
            -1
        return "TaskStatistics" + "[" +
                "TimeTaken:" + (completionTime - startTime) + "MS" + ", " +
                "State:" + state + ", " +
                "cancelledAfter:" + cancelTime +
                "]"
    }
}
