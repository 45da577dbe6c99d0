/*
 * Holds one process-wide thread pool for event-bus work, reached through
 * Factory.instance.getSharedExecutor(), with threads made by PriorityThreadFactory at background
 * priority.
 */
package com.android.mcafee.fw.eventbus.scheduler

import android.os.Process
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class EventBusExecutor private constructor() {

    /**
     * The queue is unbounded, so beyond the four core threads, tasks wait in the queue instead of
     * starting extra threads.
     */
    private val executor = ThreadPoolExecutor(
        cpuCount,
        maxThreadCount,
        keepAliveTime, TimeUnit.MINUTES,
        LinkedBlockingQueue(), PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND)
    )

    fun getSharedExecutor(): ThreadPoolExecutor {
        return executor
    }

    companion object Factory {
        val instance: EventBusExecutor = EventBusExecutor()

        /**
         * Being const, these are inlined, so they are ready even though instance is built first.
         */
        private const val cpuCount = 4
        private const val maxThreadCount = cpuCount * 5 / 2
        private const val keepAliveTime = 1L
    }
}
