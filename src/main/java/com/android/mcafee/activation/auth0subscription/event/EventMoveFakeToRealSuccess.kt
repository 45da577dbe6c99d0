/*
 * Bus event for a completed fake-to-real move.
 */
package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

class EventMoveFakeToRealSuccess() : Event() {
    /**
     * The first argument is stored under provision_id and the second under id_token, with null
     * stored as empty.
     */
    constructor(strategy: String?, code: String?) : this() {
        data["provision_id"] = strategy?:""
        data["id_token"] = code?:""
    }
}
