/*
 * Builds an event that carries a type, target URL, plan and trigger; the companion holds the data
 * keys and the type values login, registration and code.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class NorthStarLaunchActivationScreen : Event {
    constructor() : super()
    /**
     * Only type is required; the other three default to empty strings, so this constructor always
     * writes all four keys.
     */
    constructor(
        type: String,
        targetUrl: String = "",
        plan: String = "",
        trigger: String = "",
    ) : this() {
        data.put(TYPE, type)
        // VALUE_TARGET_URL is used here as a key and holds target_url.
        data.put(VALUE_TARGET_URL, targetUrl)
        data.put(PLAN, plan)
        data.put(TRIGGER, trigger)
    }

    companion object {
        const val TYPE = "type"
        const val SCREEN = "screen"
        const val PLAN = "plan"
        const val TRIGGER = "trigger"
        const val VALUE_TYPE_LOGIN = "login"
        const val VALUE_TYPE_REGISTRATION = "registration"
        const val VALUE_TYPE_CODE = "code"
        const val VALUE_TARGET_URL = "target_url"
    }
}
