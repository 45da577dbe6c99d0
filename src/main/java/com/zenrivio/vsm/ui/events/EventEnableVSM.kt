/*
 * Event holding one boolean under enable_vsm; the no-argument constructor leaves that key unset.
 */
package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event

class EventEnableVSM() : Event() {
    companion object {
        const val REQ_ENABLE_VSM = "enable_vsm"
    }

    constructor(enable: Boolean) : this() {
        data.put(REQ_ENABLE_VSM, enable)
    }
}
