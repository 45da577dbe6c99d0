/*
 * A plain enum of four ways a task can be scheduled, with no data or logic.
 */
package com.android.mcafee.common.event

/**
 * Schedule types
 */
enum class ScheduleType {
    ONE_TIME,
    ONE_TIME_CONTINUATION,
    ONE_TIME_CONTINUATION_WITH_PARALLEL,
    PERIODIC
}
