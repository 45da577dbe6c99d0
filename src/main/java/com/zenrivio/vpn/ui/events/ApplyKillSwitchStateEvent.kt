/*
 * Event that can carry a kill switch on/off flag in its data map under "kill_switch_state".
 */
package com.zenrivio.vpn.ui.events

import com.android.mcafee.eventsbus.Event

/**
 * Apply Kill Switch State Change
 */
class ApplyKillSwitchStateEvent : Event {

    constructor() : super()

    constructor(state: Boolean) : this() {
        data["kill_switch_state"] = state
    }
}
