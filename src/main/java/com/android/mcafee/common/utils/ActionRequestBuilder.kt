/*
 * Turns a task's JSON parameters and the triggering event into a ScheduledTask. notificationKey
 * and uuidAsString come from the JSON, the UUID object comes from the event data, and the optional
 * inputData string is parsed into a map.
 */
package com.android.mcafee.common.utils

import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.common.event.TaskDetail
import com.android.mcafee.eventsbus.Event
import org.json.JSONObject

class ActionRequestBuilder(private val mTaskParams: JSONObject, private val mEvent : Event) {

    companion object {
        const val UUID = "uuid"
        const val UUID_AS_STRING = "uuidAsString"
    }

    // parse and populate inputData
    private fun parseInputData(): Map<String, Any>? {

        // optString does not throw when inputData is absent; that case and an empty value both
        // return null.
        val inputDataStr = mTaskParams.optString("inputData")

        if (inputDataStr.isEmpty()) {
            return null
        }

        // Throws JSONException if the string is not a JSON object.
        val jsonInputData = JSONObject(inputDataStr)

        val inputDataMap: MutableMap<String, Any> = mutableMapOf()

        jsonInputData.keys().forEach {
            inputDataMap[it] = jsonInputData.get(it)
        }

        return inputDataMap
    }

    /**
     * getString throws JSONException when the key is missing, so getScheduledTask fails without
     * notificationKey or uuidAsString.
     */
    private fun readNotificationKey() = mTaskParams.getString("notificationKey")

    private fun buildTaskDetail(): TaskDetail {
        return TaskDetail(notificationKey = readNotificationKey(), mId = mEvent.data[UUID] as? java.util.UUID, mIdAsString = mTaskParams.getString(UUID_AS_STRING))
    }

    fun getScheduledTask(): ActionOnScheduledTaskTriggeredBase.ScheduledTask {
        return ActionOnScheduledTaskTriggeredBase.ScheduledTask(
            taskDetail = buildTaskDetail(),
            inputData = parseInputData()
        )
    }
}
