/*
 * Lists task lifecycle states and parses a state name case-insensitively.
 */
package com.zenrivio.sdk.scheduler

enum class TaskState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    /**
     * SUCCEEDED, FAILED and CANCELLED are terminal; ENQUEUED, RUNNING and BLOCKED are not.
     */
    fun isFinished(): Boolean {
        return this == SUCCEEDED || this == FAILED || this==CANCELLED
    }

    companion object {
        fun getTaskState(string: String): TaskState {
            TaskState.values().forEach {
                if (it.name.equals(string, true)) {
                    return it
                }
            }
            return ENQUEUED // default when no state name matches
        }
    }
}
