/*
 * Records one task's lifecycle. The creation time is captured at construction and the state starts
 * at IDLE. Each execution call moves the record to a new TaskState, stamps the start or end time
 * and logs the record. executionStarted should come before one of the ending calls, because time
 * taken is end minus start.
 */
package com.zenrivio.vsm.ui.scan.oss

import com.zenrivio.android.debug.McLog

class TaskRecord {
    private val taskReceivedTimeInMillis: Long = System.currentTimeMillis()

    var state: TaskState = TaskState.IDLE
        private set

    private var startTimeInMillis: Long = 0

    private var endTimeInMillis: Long = 0

    var exception: Exception? = null
        private set

    fun getTaskReceivedTimeInMillis(): Long {
        return taskReceivedTimeInMillis
    }

    private fun logRecord(){
        McLog.d(TAG, toString())
    }

    fun executionCompleted(){
        state = TaskState.COMPLETED
        endTimeInMillis = System.currentTimeMillis()
        logRecord()
    }

    /**
     * When the flag is set, ALREADY_IN_PROGRESS is used instead of FAILED; both stamp the end time
     * and keep any exception passed in.
     */
    fun executionFailed(alreadyInProgress: Boolean = false, exception: Exception? = null){
        this.exception = exception
        state = if (alreadyInProgress) TaskState.ALREADY_IN_PROGRESS else TaskState.FAILED
        endTimeInMillis = System.currentTimeMillis()
        logRecord()
    }

    fun executionStarted(){
        state = TaskState.EXECUTING
        startTimeInMillis = System.currentTimeMillis()
        logRecord()
    }

    fun executionStoppedOrCancelled(isCancelled: Boolean){
        state = if (isCancelled) TaskState.CANCELLED else TaskState.STOPPED
        endTimeInMillis = System.currentTimeMillis()
        logRecord()
    }

    fun getTimeTakenToExecute(): Long {
        // Both stamps start at 0, so until a start and an end are both recorded the difference is
        // taken against zero.
        val timeTaken = (endTimeInMillis - startTimeInMillis)
        McLog.d(TAG, "Total time taken to execute task is ${timeTaken}MS")
        return timeTaken
    }

    override fun toString(): String {
        // Calls getTimeTakenToExecute, so each logged record also logs a separate time-taken line.
        return "Record[State:$state, TimeTaken:${getTimeTakenToExecute()},"+
                " created:$taskReceivedTimeInMillis, ex:$exception]"
    }

    companion object {
        const val TAG = "OSSManager.Record"
    }
}
