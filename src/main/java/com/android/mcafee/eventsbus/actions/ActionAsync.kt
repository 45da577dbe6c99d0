package com.android.mcafee.eventsbus.actions

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.executor.actions.ActionASyncExecutor
import com.android.mcafee.executor.actions.ActionExecutorFactory
import com.android.mcafee.fw.eventbus.Action
import com.android.mcafee.fw.eventbus.debug.Debug

/**
 * The ActionAsync is a base class for all
 * actions that can be executed using an async executor.
 *
 * @param event The event that initiated the creation of this action
 * @param completed Callback invoked with the event once the action signals it has finished
 */
open class ActionAsync(
    event: Event,
    open val completed: ((Event) -> Unit)? = null,
    ) : Action(event) {
    /**
     * When null, execute() uses the executor from ActionExecutorFactory.getExecutor() instead; set
     * this before execute() to route the action elsewhere.
     */
    var executor: ActionASyncExecutor? = null

    /**
     * Set to true only by signalFinished(); nothing in this class resets it.
     */
    open var isFinished = false

    // Falls back to the shared executor when none was set on this action
    private fun getActionASyncExecutor(): ActionASyncExecutor {
        return executor ?: ActionExecutorFactory.getExecutor()
    }

    /**
     * Hands this action to the async executor rather than calling run() directly, so the work runs
     * on that executor's terms.
     */
    override fun execute() {
        Debug.d(TAG, "execute: called ${this::class.simpleName} for ${event.toStringId()}" )
        getActionASyncExecutor().execute(this)
    }

    override fun run() {
        super.run()
        Debug.d(TAG, "run: called for ${event.toStringId()}" )
    }


    /**
     * Marks the action finished and then notifies the completed callback with the originating
     * event; a null callback only sets the flag.
     */
    fun signalFinished() {
        this.isFinished = true
        completed?.invoke(event)
    }

    companion object {
        private const val TAG = "ActionAsync"
    }
}
