/*
 * Bus event carrying a provision id and id token for the fake-to-real move, with nulls stored as
 * empty.
 */
package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

class MoveFakeToRealEvent() : Event() {
    constructor(provisionId: String?, idToken: String?) : this() {
        data["provision_id"] = provisionId?:""
        data["id_token"] = idToken?:""
    }
}
