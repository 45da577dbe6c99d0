/*
 * Wraps a Runnable to log its start and duration under a tag. It sets the running thread's
 * priority first, and it keeps an Exception thrown by the wrapped code from leaving run.
 */
package com.android.mcafee.fw.eventbus.scheduler

import android.annotation.SuppressLint
import android.os.Process
import com.android.mcafee.fw.eventbus.debug.Debug

class TraceableRunnable(
    val runnable: Runnable
) : Runnable {

    private var tag: String = ""
    private var priority: Int = 5

    constructor(runnable: Runnable, tag: String, priority: Int = 5) : this(runnable) {
        this.tag = tag
        this.priority = priority
    }

    private val TAG: String
        get() = tag

    override fun run() {
        val startTime = System.currentTimeMillis()

        Debug.d(TAG, "Started executing")

        applyThreadPriority()

        // Only Exception is caught and logged; an Error still propagates and skips the completion
        // log.
        try {
            runnable.run()
        } catch (e: Exception) {
            e.printStackTrace()
            Debug.e(TAG, "Exception in running the runnable")
        }

        val endTime = System.currentTimeMillis()
        Debug.d(TAG, "Completed executing in time in milliseconds:" + (endTime - startTime))
    }

    @SuppressLint("ThreadPriority")
    private fun applyThreadPriority() {
        try {
            // Applies to the calling thread; on failure the error is printed and the task still
            // runs.
            Process.setThreadPriority(priority)
        } catch (e: Throwable)  {
            e.printStackTrace()
        }
    }
}
