package com.android.mcafee.eventsbus.actions

import androidx.annotation.Keep
import com.android.mcafee.eventsbus.Event

/**
 * The ActionInitial is a base class for initial actions.
 *
 * @param event The event that initiated the creation of this action
 * @param completed Callback invoked with the event once the action signals it has finished
 */
@Keep
open class ActionInitial(event: Event,
                         completed: ((Event) -> Unit)? = null,)
    : ActionBackgroundRun(event, completed)
