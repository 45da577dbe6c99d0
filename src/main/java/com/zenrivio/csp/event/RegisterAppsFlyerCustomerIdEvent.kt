/*
 * An Event that, when given a client id, stores it under "csp_client_id". The no-argument
 * constructor adds no data.
 */
package com.zenrivio.csp.event

import com.android.mcafee.eventsbus.Event

class RegisterAppsFlyerCustomerIdEvent : Event {

    constructor() {
    }

    constructor(cspCleintId: String) : this() {
        data["csp_client_id"] = cspCleintId
    }
}
