/*
 * Declares an Event subclass that can carry a type string in its data under the TYPE key.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class LaunchActivationScreen() : Event() {

    constructor(type: String) : this() {
        data[TYPE] = type
    }

    /**
     * TYPE is the data key. The VALUE_TYPE_ constants are three values defined for it, but the
     * constructor accepts any string unchecked.
     */
    companion object {
        const val TYPE = "type"
        const val VALUE_TYPE_LOGIN = "login"
        const val VALUE_TYPE_REGISTRATION = "registration"
        const val VALUE_TYPE_CODE = "code"
    }
}
