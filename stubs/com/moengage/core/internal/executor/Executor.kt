// Stand-in for the marketing SDK's task executor: the registry does not serve the library. Jobs run on a single
// background thread.
package com.moengage.core.internal.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Job(val taskName: String, val isUiTask: Boolean, val runnable: () -> Unit)

class TaskHandler {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "sdk-tasks").apply { isDaemon = true }
    }

    fun execute(job: Job) {
        executor.execute { job.runnable() }
    }

    fun submit(job: Job) {
        executor.submit { job.runnable() }
    }
}
