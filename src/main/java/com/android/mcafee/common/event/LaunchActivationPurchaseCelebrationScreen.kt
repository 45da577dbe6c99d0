/*
 * Declares an Event subclass that can carry a target URL string in its data under TARGET_URL.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class LaunchActivationPurchaseCelebrationScreen() : Event() {

    /**
     * A call with no arguments resolves to the primary constructor, not this one, so TARGET_URL is
     * set only when a URL is passed explicitly.
     */
    constructor(targetUrl: String = "") : this() {
        data[TARGET_URL] = targetUrl
    }

    companion object {
        const val TARGET_URL = "home_target_url"
    }

}
