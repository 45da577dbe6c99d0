/*
 * Declares an Event subclass that can carry one string in its data under the NEXT_ACTION key.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class EventOnboardFeatures() : Event() {

    /**
     * Only this constructor sets NEXT_ACTION; the no-argument form leaves the key unset.
     */
    constructor(nextAction: String): this() {
        data[NEXT_ACTION] = nextAction;
    }

    companion object {
        const val NEXT_ACTION = "next_action"
    }
}
