package com.zenrivio.vsm.ui.scan.oss

/**
 * This class identifies the task which is either scheduled or to be scheduled.
 * This is more like a record that identifies that task.
 *
 * @property taskDetail Describes informational details of the task
 */
data class Task(
    val taskDetail: TaskDetail,
    val inputData: InputData?,
    val taskRecord: TaskRecord
) {
    /**
     * Shows the detail, input data and record, so log lines in the manager carry the whole task.
     */
    override fun toString(): String {
        return "Task[$taskDetail, inputData:$inputData, record:$taskRecord]"
    }
}
