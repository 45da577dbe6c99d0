package com.android.mcafee.activation.servicediscovery.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to get Csp token for ServiceDiscovery
 */
class GetCspTokenForSDApi : Event() {
    /**
     * The "id" entry names which token this event asks for.
     */
    init {
        data["id"] = "CSPSecurityTokenForServiceDiscovery"
    }
}
