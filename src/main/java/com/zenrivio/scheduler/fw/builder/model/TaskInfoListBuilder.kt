package com.zenrivio.scheduler.fw.builder.model

import com.zenrivio.sdk.scheduler.TaskInfo
import org.json.JSONArray

/**
 * taskInfoList Builder class to generate JsonArray from List<TaskInfo>.
 */
internal class TaskInfoListBuilder
/**
 * Initialize TaskInfoListBuilder properties.
 *
 * @param mTaskInfoList required to generate TaskInfoListBuilder
 */
    (private val mTaskInfoList: List<TaskInfo>) {

    // Appends one object per task, in list order, after any entries already in the given array. An
    // empty list leaves the array unchanged.
    fun toJSONArray(aJsonArray: JSONArray? = null): JSONArray {
        val jsonArray =  aJsonArray ?: JSONArray()
        for (taskInfo in mTaskInfoList) {
            val taskMetadataBuilder = TaskInfoBuilder(taskInfo)
            jsonArray.put(taskMetadataBuilder.toJSONObject())
        }
        return jsonArray
    }
}
