package com.android.mcafee.executor.actions

import com.android.mcafee.fw.eventbus.Action

/**
 * Contract for running actions off the caller's thread; execute returns before the actions run.
 */
interface ActionASyncExecutor {
    /**
     * Executes this Action instance.
     */
    fun execute(action: Action)

    /**
     * Executes list of Action instances in order.
     */
    fun execute(actions: List<Action>)

    /**
     * Disposes all resources.
     */
    fun dispose() {}
}
