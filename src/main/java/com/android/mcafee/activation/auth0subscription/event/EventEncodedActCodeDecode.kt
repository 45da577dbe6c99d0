/*
 * Bus event carrying an encoded activation code under "enccode", with null stored as empty.
 */
package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

class EventEncodedActCodeDecode() : Event() {
    constructor(enccode: String?) : this() {
        data["enccode"] = enccode ?: ""
    }
}
