/*
 * Event that stores a Boolean under "is_eula_accepted_manual" only when one is passed explicitly;
 * a call with no arguments resolves to the no-argument constructor and adds no key.
 */
package com.android.mcafee.activation.onboarding

import com.android.mcafee.eventsbus.Event

class EventEulaAccepted : Event{
    constructor()

    constructor(isEulaAcceptManual: Boolean = false) : this() {
        data.put("is_eula_accepted_manual", isEulaAcceptManual)
    }
}
