/*
 * Holds one scheduled task's id, state, tags, output, progress and attempt count, and rebuilds it
 * from a JSON object whose keys are the companion constants. toTaskInfo reads each field, and
 * jsonObjectToMap copies the nested output and progress objects into plain maps.
 */
package com.zenrivio.vsm.ui.actions

import org.json.JSONObject

data class TaskInfo(
    val uuidAsString: String,
    val state: SchedulerTaskState,
    val tags: Set<String>,
    val output: Map<String, Any>,
    val progress: Map<String, Any>,
    val runAttemptCount: Int,
) {
    override fun toString(): String =
        "TaskInfo[id:$uuidAsString, state:$state,runAttemptCount:$runAttemptCount" +
                ",tags:$tags,output:$output,progress:$progress]"

    companion object {
        const val TASK_ID = "uuidAsString"
        const val TASK_STATE = "state"
        const val TASK_TAG = "tags"
        const val TASK_RUN_ATTEMPT_COUNT = "runAttemptCount"
        const val TASK_OUTPUT = "output"
        const val TASK_PROGRESS = "progress"

        /**
         * A null object gives an empty map. Values are copied as they are, so a nested JSONObject
         * or JSONArray stays that type inside the map.
         */
        private fun jsonObjectToMap(jsonObject: JSONObject?) = buildMap<String, Any> {
            jsonObject?.keys()?.forEach {
                put(it, jsonObject.get(it))
            }
        }

        /**
         * Returns null when the state string is not recognised. A missing id, state or
         * runAttemptCount makes org.json's getString or getInt throw. Missing tags, output or
         * progress only give an empty set or map.
         */
        fun toTaskInfo(jsonObject: JSONObject): TaskInfo? {
            val mTaskStateStr = jsonObject.getString(TASK_STATE)
            // The state is checked first, so an unknown state returns null before the id and count
            // are read.
            val taskState = SchedulerTaskState.getTaskState(mTaskStateStr) ?: return null
            val taskId = jsonObject.getString(TASK_ID)
            val taskTag: MutableSet<String> = mutableSetOf()
            jsonObject.optJSONArray(TASK_TAG)?.let {
                for (idx in 0 until it.length()) {
                    taskTag.add(it.getString(idx))
                }
            }
            val taskOutput = jsonObjectToMap(jsonObject.optJSONObject(TASK_OUTPUT))
            val taskProgress = jsonObjectToMap(jsonObject.optJSONObject(TASK_PROGRESS))
            val runAttemptCount = jsonObject.getInt(TASK_RUN_ATTEMPT_COUNT)
            return TaskInfo(taskId, taskState, taskTag, taskOutput, taskProgress, runAttemptCount)
        }
    }
}
