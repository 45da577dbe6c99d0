package com.android.mcafee.common.event

/**
 * Possible ways to cancel/stop the work request.
 */
enum class CancelBy {
    /**
     * Selects which key EventCancelScheduleTask writes the name under.
     */
    TAG,
    UNIQUE_NAME
}
