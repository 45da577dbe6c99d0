/*
 * An Event that stores a request id under "id" and the token map under "data". The no-argument
 * constructor adds nothing.
 */
package com.zenrivio.csp.event

import com.android.mcafee.eventsbus.Event

class CSPTokensFetchedEvent : Event {

    constructor() {
    }

    constructor(id: String, tokens: Map<String, String>) : this() {
        data["id"] = id
        data["data"] = tokens
    }
}
