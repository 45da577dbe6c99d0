/*
 * Bus event reporting the chosen entitlement strategy and the code verified for it.
 */
package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

class EventEntitlementStrategySuccess() : Event() {
    constructor(
        startegy: String,
        verifyActivationCode: String,
        provisionId: String?,
        idToken: String?
    ) : this() {
        data["strategy"] = startegy
        data["verifyActivationCode"] = verifyActivationCode
        // When null, provision_id and id_token are left out of the map entirely rather than stored
        // as empty strings.
        if (provisionId != null) {
            data["provision_id"] = provisionId
        }
        if (idToken != null) {
            data["id_token"] = idToken
        }
    }
}
