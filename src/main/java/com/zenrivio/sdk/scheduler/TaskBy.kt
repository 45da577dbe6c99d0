/*
 * Chooses lookup by tag or by unique name; unlike the null-returning parsers here, an unmatched
 * string falls back to TAG.
 */
package com.zenrivio.sdk.scheduler

enum class TaskBy {
    TAG,
    UNIQUE_NAME;

    companion object {
        fun getTaskBy(string: String): TaskBy {
            TaskBy.values().forEach {
                if (it.name.equals(string, true)) {
                    return it
                }
            }
            return TAG
        }
    }
}
