package com.android.mcafee.executor

import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.executor.BaseExecutor.ExecutorType

/**
 * Each call creates a new executor; instances are not cached or shared.
 */
object ExecutorFactory {

    enum class Executor {
        EVENT,
        ACTION
    }

    /***
     * This method is responsible to get one of the executor implementations
     * supported by EventBus
     *
     * @return the executor for the given kind and execution type
     */
    fun getExecutor(executor: Executor, executionStrategy: ExecutorType?,
                    context: AndroidContext? = null): BaseExecutor {

        // A null execution strategy is accepted here but fails the non-null assertion in the
        // executor constructor.
        return when (executor) {
            Executor.EVENT -> EventExecutor(executionStrategy, context)
            Executor.ACTION -> ActionExecutor(executionStrategy, context)
        }
    }

    /***
     * This method is responsible to get one of the executor implementations
     * supported by EventBus, using the PARALLEL execution type
     *
     * @return the executor for the given kind
     */
    fun getExecutor(executor: Executor, context: AndroidContext? = null): BaseExecutor {
        // Uses PARALLEL, so events map on the io scheduler.
        return getExecutor(executor, ExecutorType.PARALLEL, context)
    }
}
