/*
 * Runs one dashboard card builder's initialize on a worker thread and counts down a shared
 * counter, resuming the waiting coroutine with true once the last builder has finished.
 */
package com.android.mcafee.dashboard

import com.android.mcafee.dashboard.interfaces.DashboardCardBuilder
import com.zenrivio.android.debug.McLog
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BuilderInitTask(private val builder: DashboardCardBuilder,
                      private val thread : AtomicInteger, private val continuation : Continuation<Boolean>) : Runnable {
    override fun run() {
        try {
            builder.initialize()
        } catch (ex: Exception) {
            McLog.e(DashboardCardManagerImpl.TAG, "Exception: $ex")
        }
        // Runs even when initialize threw, so a failing builder still counts. With three builders
        // the counter goes 3, 2, 1, 0, and only the task reaching 0 resumes.
        val threads = thread.decrementAndGet()
        McLog.d(DashboardCardManagerImpl.TAG, "Current initialized builder count:$threads")
        if (threads == 0) {
            continuation.resume(true)
        }
    }
}
