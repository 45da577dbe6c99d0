/*
 * Serializes one TaskInfo into a JSONObject under the fixed keys in the companion object, turning
 * tags, output and progress into JSON values through ParamBuilder.
 */
package com.zenrivio.scheduler.fw.builder.model

import com.zenrivio.scheduler.fw.builder.utils.ParamBuilder
import com.zenrivio.sdk.scheduler.TaskInfo
import org.json.JSONObject

/**
 * taskInfo model Builder class to generate JsonObject from TaskInfo instance.
 */
internal class TaskInfoBuilder
/**
 * Initialize TaskInfoBuilder properties.
 *
 * @param mTaskInfo required to generate TaskInfoBuilder
 */
    (private val mTaskInfo: TaskInfo) {

    // Writes into the caller's object when one is given, so one object can collect these fields
    // along with others; put replaces any entry already stored under the same key.
    fun toJSONObject(aJsonObject: JSONObject? = null): JSONObject {
        val json = aJsonObject ?: JSONObject()
        json.put(TASK_ID, mTaskInfo.uuidAsString)
        // Stores the name of the enum constant, not its ordinal.
        json.put(TASK_STATE, mTaskInfo.state.name)
        json.put(TASK_TAG, ParamBuilder.toJSONArray(mTaskInfo.tags))
        json.put(TASK_OUTPUT, ParamBuilder.toJSONObject(mTaskInfo.output))
        json.put(TASK_PROGRESS, ParamBuilder.toJSONObject(mTaskInfo.progress))
        json.put(TASK_RUN_ATTEMPT_COUNT, mTaskInfo.runAttemptCount)
        return json
    }

    companion object {
        const val TASK_ID = "uuidAsString"
        const val TASK_STATE = "state"
        const val TASK_TAG = "tags"
        const val TASK_OUTPUT = "output"
        const val TASK_PROGRESS = "progress"
        const val TASK_RUN_ATTEMPT_COUNT = "runAttemptCount"
    }

}
