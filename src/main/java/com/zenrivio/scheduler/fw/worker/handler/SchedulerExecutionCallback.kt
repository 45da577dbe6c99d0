/*
 * Signals how a notified task ended, one method per outcome.
 */
package com.zenrivio.scheduler.fw.worker.handler

interface SchedulerExecutionCallback {

    fun onSuccess()

    fun onFailure(exception: java.lang.Exception? = null)

    fun onCancelled()

    fun onRetry()
}
