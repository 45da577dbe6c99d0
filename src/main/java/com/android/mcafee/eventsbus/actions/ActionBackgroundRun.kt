package com.android.mcafee.eventsbus.actions

import androidx.annotation.Keep
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.fw.eventbus.debug.Debug

/**
 * The ActionBackgroundRun is a base class for actions
 * that run asynchronously and return a completion signal
 * when the task finished.
 *
 *
 * Override the run method to perform the actual action
 * and call the signalFinished to return the results.
 *
 * @param event The event that initiated the creation of this action
 * @param completed Callback invoked with the event once the action signals it has finished
 */
@Keep
open class ActionBackgroundRun(event: Event,
                         completed: ((Event) -> Unit)? = null,)
    : ActionAsync(event, completed) {

    /**
     * Subclasses override this to do the work and must call signalFinished() themselves, since
     * returning from run() does not mark the action finished.
     */
    override fun run() {
        super.run()
        Debug.d("ActionBackground", "Called backgorund async action run")
    }
}
