/*
 * Builds a task result as JSON and attaches it to an event. The init block seeds notificationKey
 * and uuidAsString, and chained setters add the outcome and input data. apply must run before
 * publish for the JSON to reach the event, which is the order applyAndPublish uses.
 */
package com.android.mcafee.common.event

import com.android.mcafee.common.utils.ActionRequestBuilder
import com.android.mcafee.eventsbus.Event
import org.json.JSONObject

class TaskCompletionEventBuilder(val event: Event, taskDetail: TaskDetail) {

    private val taskResultJson: JSONObject = JSONObject()

    init {
        taskResultJson.put("notificationKey", taskDetail.notificationKey)
        // A non-null UUID goes into the event data itself, not into the JSON.
        taskDetail.mId?.let { event.data[ActionRequestBuilder.UUID] = it }
        taskResultJson.put(ActionRequestBuilder.UUID_AS_STRING, taskDetail.mIdAsString)
    }

    fun apply() {
        // Stores a string snapshot, so setters called afterwards need another apply.
        event.data["task_response"] = taskResultJson.toString()
    }

    fun applyAndPublish() {
        apply()
        publish()
    }

    fun publish() {
        event.publish()
    }

    /**
     * Object instance is returned back to enable chain.
     */
    fun setTaskSuccess(): TaskCompletionEventBuilder {
        taskResultJson.put("isSuccess", true)
        return this
    }

    /**
     * Param retryRequired is stored as the task's retry_required flag.
     * Object instance is returned back to enable chain.
     */
    fun setFailure(retryRequired: Boolean,exception: Exception? = null): TaskCompletionEventBuilder {
        taskResultJson.put("isSuccess", false)
        taskResultJson.put("retry_required", retryRequired)
        // The exception is kept in the event data, outside the serialized JSON.
        exception?.let {
            event.data.put("exception",exception)
        }
        return this
    }

    fun setInputData(inputData: Map<String, Any>): TaskCompletionEventBuilder {
        val job = JSONObject()
        inputData.forEach {
            job.put(it.key, it.value)
        }
        taskResultJson.put("inputData", job)
        return this
    }
}
