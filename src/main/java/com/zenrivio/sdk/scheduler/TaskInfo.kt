/*
 * Snapshot of a task's id, state, tags, output, progress and run attempt count, with a one-line
 * text form.
 */
package com.zenrivio.sdk.scheduler

data class TaskInfo (val uuidAsString: String,
                      val state: TaskState,
                      val tags: Set<String>,
                      val output: Map<String, Any>,
                      val progress: Map<String, Any>,
                      val runAttemptCount: Int) {

    override fun toString(): String {
        return "TaskInfo[id:$uuidAsString, state:$state," +
                "runAttemptCount:$runAttemptCount,tags:$tags,output:$output,progress:$progress]"
    }
}
