/*
 * Lists four schedule kinds and resolves a name case-insensitively, returning null when nothing
 * matches; for example, "periodic" gives PERIODIC.
 */
package com.zenrivio.sdk.scheduler

enum class ScheduleType {
    ONE_TIME,
    ONE_TIME_CONTINUATION,
    ONE_TIME_CONTINUATION_WITH_PARALLEL,
    PERIODIC;

    companion object {
        fun getScheduleType(type: String): ScheduleType? {
            ScheduleType.values().forEach {
                if (it.name.equals(type, true)) {
                    return it
                }
            }
            return null
        }
    }
}
