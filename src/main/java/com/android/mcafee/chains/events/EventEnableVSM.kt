/*
 * Event carrying an optional enable flag under REQ_ENABLE_VSM; the no-argument constructor sets no
 * data.
 */
package com.android.mcafee.chains.events

import com.android.mcafee.eventsbus.Event

class EventEnableVSM : Event {
    constructor(enable: Boolean) {
        data[REQ_ENABLE_VSM] = enable
    }

    constructor() {
    }

    companion object {
        const val REQ_ENABLE_VSM = "enable_vsm"
    }
}
