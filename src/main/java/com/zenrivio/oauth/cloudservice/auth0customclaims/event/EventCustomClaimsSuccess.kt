/*
 * Event for successful custom claims generation, optionally carrying the claims under the "claims"
 * data key.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims.event

import com.android.mcafee.eventsbus.Event

class EventCustomClaimsSuccess : Event {
    constructor() : super()
    constructor(claims: String): this() {
        data.put("claims", claims)
    }
}
