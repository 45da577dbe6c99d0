package com.zenrivio.vsm.ui.actions

/**
 * Lists the lifecycle states of a scheduled task and lets callers map a state name string back to
 * a constant.
 */
enum class SchedulerTaskState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    /**
     * Only the three terminal states count as finished. ENQUEUED, RUNNING and BLOCKED do not.
     */
    val isFinished: Boolean
        get() = (this == SUCCEEDED || this == FAILED || this == CANCELLED)

    companion object {
        // Matching ignores case, so "running" returns RUNNING. An unknown string returns null
        // rather than throwing, unlike valueOf.
        fun getTaskState(string: String): SchedulerTaskState? {
            for (taskState in values()) {
                if (taskState.name.equals(string, ignoreCase = true)) {
                    return taskState
                }
            }
            return null
        }
    }
}
