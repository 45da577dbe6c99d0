package com.android.mcafee.activation.scheduler

interface ScheduledRefresh {
    fun execute(listener: OnSyncListener)

    /**
     * Key will be used for identifying the scheduled task as well as syncing the task
     */
    val notificationKey: String

    /**
     * Callback contract for execute; the implementation reports completion through exactly one of
     * success or failure.
     */
    interface OnSyncListener {
        fun onSyncSuccess()
        fun onSyncFailed(code: String, message: String)
        fun onSyncProgress()
    }
}
