/*
 * Writes scheduler lifecycle events as single debug lines. Every public method builds its text
 * with formatLogMessage and passes it to logMessage, which sends it to McLog.d under the tag
 * "OS_Operations". Each line reads "PREFIX(key) :details", so executingTask("k1", "t9") yields
 * "EXECUTING(k1) :t9". The object holds no state, so its methods can be called in any order.
 */
package com.zenrivio.scheduler.logger

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.scheduler.ScheduleType

/**
 * Logs lifecycle events of schedule tasks
 */
object ScheduleLogger {

    /**
     * The string template prints a null uniqueName or policy as "null", so with both omitted the
     * details end in "Unique:null, Policy:null]".
     */
    fun schedule(notificationKey: String, scheduleType: ScheduleType, uniqueName: String? = null, policy: String? = null) {
        logMessage(
            formatLogMessage(
                prefix = "SCHEDULE",
                notificationKey,
                message = "[Type:${scheduleType.name}, Unique:${uniqueName}, Policy:${policy}]"
            )
        )
    }

    /**
     * Writes the same SCHEDULE line as the overload above, with dependsOn placed between the type
     * and the unique name.
     */
    fun schedule(
        notificationKey: String,
        scheduleType: ScheduleType,
        dependsOn:String,
        uniqueName: String? = null,
        policy: String? = null
    ) {
        logMessage(
            formatLogMessage(
                prefix = "SCHEDULE",
                notificationKey,
                message = "[Type:${scheduleType.name}, dependsOn:${dependsOn}, Unique:${uniqueName}, Policy:${policy}]"
            )
        )
    }

    /**
     * Logs a failure with no exception, so the details show "ex:null".
     */
    fun taskFailed(notificationKey: String, isRetryRequired: Boolean) {
        logFailure(notificationKey = notificationKey, isRetryRequired = isRetryRequired, ex = null)
    }

    /**
     * This overload always reports retry as false, whatever the exception; a null ex prints as
     * "ex:null".
     */
    fun taskFailed(notificationKey: String, ex: Exception?) {
        logFailure(notificationKey = notificationKey, isRetryRequired = false, ex = ex)
    }

    /**
     * An empty message leaves the line ending in " :", as in "STOP(k1) :".
     */
    private fun formatLogMessage(prefix: String, notificationKey: String, message: String): String {
        return "$prefix($notificationKey) :$message"
    }

    private fun logMessage(message: String) {
        McLog.d("OS_Operations", message)
    }

    /**
     * Both taskFailed overloads use this method, so their FAILED lines share one layout.
     */
    private fun logFailure(notificationKey: String, isRetryRequired: Boolean, ex: Exception?) {
        logMessage(
            formatLogMessage(
                "FAILED",
                notificationKey,
                message = "[retry:$isRetryRequired, ex:${ex}]"
            )
        )
    }

    fun cancellingTask(notificationKey: String) {
        logMessage(formatLogMessage("CANCELLING", notificationKey, message = ""))
    }

    fun executingTask(notificationKey: String, taskId: String) {
        logMessage(formatLogMessage("EXECUTING", notificationKey, message = taskId))
    }

    fun schedulerNotified(notificationKey: String, inputData: Map<String, Any>?) {
        // A null map becomes an empty string, which gives "Input[]" rather than "Input[null]".
        val inputs = inputData?.toString() ?: ""
        logMessage(
            formatLogMessage(
                "NOTIFIED",
                notificationKey,
                message = "Input[${inputs}]"
            )
        )
    }

    fun stopTask(notificationKey: String) {
        logMessage(formatLogMessage("STOP", notificationKey, message = ""))
    }

    fun stoppedTask(notificationKey: String) {
        logMessage(formatLogMessage("STOPPED", notificationKey, message = ""))
    }

    fun taskCancelled(notificationKey: String) {
        logMessage(formatLogMessage("CANCELLED", notificationKey, message = ""))
    }

    fun taskCompleted(notificationKey: String, isSuccess: Boolean, retryRequired: Boolean) {
        logMessage(
            formatLogMessage(
                "COMPLETED",
                notificationKey,
                message = "[success:$isSuccess, retry:$retryRequired]"
            )
        )
    }

    fun taskSuccess(notificationKey: String) {
        logMessage(formatLogMessage("SUCCESSFUL", notificationKey, message = ""))
    }
}
