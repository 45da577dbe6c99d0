/*
 * Lifecycle states of a notified task, set by NotifiedTask and mirrored in TaskStatistics.
 */
package com.zenrivio.scheduler.fw.executors

enum class TaskState {

    CREATED,
    PUBLISHED,
    COMPLETED,
    CANCELLED
}
