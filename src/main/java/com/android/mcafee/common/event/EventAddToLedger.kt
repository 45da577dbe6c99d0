/*
 * Event recording a state string and a time in milliseconds under STATE and TIME_IN_MILLIS.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class EventAddToLedger() : Event() {
    companion object {
        const val STATE = "state"
        const val TIME_IN_MILLIS = "timeInMillis"
    }

    /**
     * The time defaults to the moment of construction.
     */
    constructor(state: String, timeInMillis: Long = System.currentTimeMillis()) : this() {
        data.put(STATE, state)
        data.put(TIME_IN_MILLIS, timeInMillis)
    }
}
