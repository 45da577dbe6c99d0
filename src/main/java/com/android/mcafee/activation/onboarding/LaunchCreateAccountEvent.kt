/*
 * Event that, when given a type string, stores it in its data under the TYPE key; the no-argument
 * constructor adds nothing.
 */
package com.android.mcafee.activation.onboarding

import com.android.mcafee.eventsbus.Event

class LaunchCreateAccountEvent : Event{
    companion object{
        const val TYPE = "type"
    }

    constructor(): super()

    constructor(type: String): this() {
        data.put(TYPE, type)
    }
}
