/*
 * Bus event carrying an activation code to verify under "code", with null stored as empty.
 */
package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

class VerifyActivationCodeEvent() : Event() {
    constructor(code : String?) : this() {
        data["code"] = code ?:""
    }
}
