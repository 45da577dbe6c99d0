/*
 * Bus event carrying an activation code reference id under "act_code_ref_id", with null stored as
 * empty.
 */
package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

class EventDecodeActCodeSuccess() : Event() {
    constructor(actCodeRefId:String?) : this() {
        data["act_code_ref_id"] = actCodeRefId?:""
    }
}
