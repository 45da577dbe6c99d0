/*
 * Creates pool threads whose body is a TraceableRunnable, so each thread applies the given
 * priority once it starts and logs under a numbered tag.
 */
package com.android.mcafee.fw.eventbus.scheduler

import java.util.concurrent.ThreadFactory

class PriorityThreadFactory(
    private var threadPriority: Int
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val wrapperRunnable = TraceableRunnable(runnable, "TraceableRunnable-" + sCounter++, threadPriority)
        return Thread(wrapperRunnable)
    }

    companion object {

        /**
         * Shared by all factory instances; each new thread takes the next number, starting at 0.
         */
        var sCounter = 0
    }
}
