/*
 * Success event for the auth strategy; the one-argument constructor stores its string under
 * "aai_params".
 */
package com.android.mcafee.activation.authstrategy.event

import com.android.mcafee.eventsbus.Event

class EventAuthStrategySuccess : Event {
    constructor() {}
    constructor(aai : String) {
        data["aai_params"] = aai
    }
}
