/*
 * Event requesting a CSP token; its id matches what CSPSecurityTokenFetchedForInitialize accepts.
 */
package com.android.mcafee.activation.initialize.events

import com.android.mcafee.eventsbus.Event

class GetCSPTokenForInitializeApi: Event() {

    init {
        data["id"] = "CSPSecurityTokenForOBInitialize"
    }
}
