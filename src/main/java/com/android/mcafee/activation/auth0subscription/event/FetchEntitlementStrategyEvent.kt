/*
 * Bus event asking for an entitlement strategy, with null strategy or code stored as an empty
 * string.
 */
package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

class FetchEntitlementStrategyEvent() : Event() {
    constructor(strategy: String?, code: String?) : this() {
        data["strategy"] = strategy?:""
        data["code"] = code?:""
    }
}
