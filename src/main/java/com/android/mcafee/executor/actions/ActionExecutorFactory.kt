/*
 * Hands out the shared action executor. An executor registered through init takes precedence;
 * otherwise a default multi-threaded reusable executor is built on first request and reused.
 * Setting the default to null makes the next request build a fresh one.
 */
package com.android.mcafee.executor.actions

import androidx.annotation.VisibleForTesting
import com.android.mcafee.executor.actions.impl.ActionMultiThreadReusableExecutor

object ActionExecutorFactory {

    private var customExecutor: ActionASyncExecutor? = null
    private var defaultExecutorInstance: ActionASyncExecutor? = null

    fun getExecutor(): ActionASyncExecutor {
        return customExecutor ?: defaultExecutor
    }

    val defaultExecutor: ActionASyncExecutor
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        @Synchronized
        get() {
            // The getter is synchronized, so concurrent first callers share one instance instead
            // of each creating their own.
            val executor = defaultExecutorInstance ?: ActionMultiThreadReusableExecutor()
            if (defaultExecutorInstance == null) {
                defaultExecutorInstance = executor
            }
            return executor
        }

    fun getDefaultActionExecutor(): ActionASyncExecutor? {
        return defaultExecutorInstance
    }

    fun setDefaultActionExecutor(executor: ActionASyncExecutor?) {
        defaultExecutorInstance = executor
    }

    fun init(aActionExecutor: ActionASyncExecutor) {
        customExecutor = aActionExecutor
    }
}
