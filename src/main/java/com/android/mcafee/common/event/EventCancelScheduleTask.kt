package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Possible event to cancel/stop the work request.
 */
class EventCancelScheduleTask() : Event() {

    companion object {
        const val TASK_TO_CANCEL_TAG = "tagToCancel"
        const val TASK_TO_CANCEL_UNIQUE_WORK = "uniqueWorkToCancel"
    }

    /**
     * Constructor with properties for the possible ways to cancel/stop the work request.
     */
    constructor(cancelBy: CancelBy, tagOrUniqueName: String) : this() {
        // Exactly one of the two keys is set, so readers should check which one is present.
        val key = when (cancelBy) {
            CancelBy.TAG -> {
                TASK_TO_CANCEL_TAG
            }

            CancelBy.UNIQUE_NAME -> {
                TASK_TO_CANCEL_UNIQUE_WORK
            }
        }

        // Only the chosen key holds the name; the other key stays absent.
        data.put(key, tagOrUniqueName)
    }
}
