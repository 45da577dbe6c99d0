/*
 * Turns a completion response, held as JSON plus an optional event, into a TaskResult. The task
 * identity comes from the JSON's uuidAsString or the event's UUID, paired with the inherited
 * notificationKey. The outcome flags come from the JSON, and the exception comes from the event
 * payload.
 */
package com.zenrivio.scheduler.fw.builder.response

import com.android.mcafee.eventsbus.Event
import com.zenrivio.scheduler.fw.builder.ScheduleRequestReceived
import com.zenrivio.sdk.scheduler.TaskDetail
import com.zenrivio.sdk.scheduler.TaskResult
import java.util.UUID
import org.json.JSONObject

class ScheduleResponseReceived(jsonObject: JSONObject, val mEvent: Event?) :
    ScheduleRequestReceived(jsonObject, -1) {

    private fun extractException(): Exception? {
        return mEvent?.data?.get("exception") as? Exception
    }

    private fun extractUuid(): UUID? {
        return if (mEvent != null) {
            mEvent.data.get("uuid") as? UUID
        } else
            null
    }

    private fun getUuidAsString(): String? {
        return getString("uuidAsString")
    }

    private fun buildTaskDetail(): TaskDetail? {
        val notificationKey = notificationKey
        val uuid = extractUuid()
        // The JSON string takes precedence over the event UUID. With neither of them, or with no
        // notification key, no detail is built and getTaskResult returns null.
        val uuidAsString = getUuidAsString() ?: uuid?.toString()

        return if ((uuidAsString != null) && (notificationKey != null)) {
            TaskDetail(uuid, uuidAsString, notificationKey)
        } else
            null
    }

    fun getTaskResult(): TaskResult? {
        return buildTaskDetail()?.let { detail ->
            val isSuccess = getBoolean("isSuccess")
            // A success result carries no retry flag, exception or input data. Only failures read
            // retry_required, the event's exception and the input data.
            if (isSuccess) {
                TaskResult(detail, isSuccess, false, null)
            } else {
                val retry = getBoolean("retry_required")
                val exception: Exception? = extractException()
                TaskResult(detail, isSuccess, retry, exception, getInputData())
            }
        }
    }

}
