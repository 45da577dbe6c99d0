/*
 * Event that may carry a flow string under KEY_FLOW.
 */
package com.zenrivio.billingui.event

import com.android.mcafee.eventsbus.Event

class LaunchUpsellCatalogEvent() : Event() {

    /**
     * A call with no arguments resolves to the primary constructor, so KEY_FLOW is set only when a
     * flow is passed.
     */
    constructor(flow: String = "") : this() {
        data.put(KEY_FLOW, flow)
    }

    companion object {
        const val KEY_FLOW = "KEY_FLOW"
    }
}
