/*
 * Declares an Event subclass and the data keys for a finished task's outcome.
 * getTaskCompletionBuilder puts a new instance in a TaskCompletionEventBuilder, together with a
 * TaskDetail built from the task's identifiers.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import java.util.UUID

@StabilityInferred(parameters = 0)
class EventScheduledTaskCompleted() : Event() {
    companion object {

        /**
         * This constant is a value name, so UUID used as a type below still resolves to
         * java.util.UUID.
         */
        const val UUID = "uuid"
        const val UUID_AS_STRING = "uuidAsString"
        const val IS_SUCCESS = "isSuccess"
        const val INPUT_DATA = "inputData"
        const val TASK_RESPONSE = "task_response"
        const val EXCEPTION = "exception"
        const val NOTIFICATION_KEY = "notificationKey"
        const val IS_RETRY_REQUIRED = "retry_required"

        /**
         * uuid may be null, and TaskDetail takes it first, before the string form and
         * notificationKey.
         */
        fun getTaskCompletionBuilder(uuidAsString: String, notificationKey: String, uuid: UUID?): TaskCompletionEventBuilder {
            return TaskCompletionEventBuilder(EventScheduledTaskCompleted(), TaskDetail(uuid,uuidAsString,notificationKey))
        }
    }
}
