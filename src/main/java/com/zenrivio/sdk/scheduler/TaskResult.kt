/*
 * Reports a task's outcome: success, whether to retry, any exception and optional input data.
 */
package com.zenrivio.sdk.scheduler

data class TaskResult
    constructor (val taskDetail: TaskDetail,
                   val isSuccess: Boolean,
                   val retry: Boolean = false,
                   val exception: Exception? = null,
                   val inputData: InputData? = null) {

    // The text form leaves out inputData.
    override fun toString(): String {
        return "TaskDet[taskDetail:$taskDetail, isSuccess:$isSuccess, retry:$retry, ex:$exception]"
    }

}
