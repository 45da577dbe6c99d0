/*
 * Event bus message carrying a deep-link action string under the data key AF_DEEPLINK.
 */
package com.android.mcafee.ui.dashboard

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class AFDeepLinkEvent() : Event() {
    constructor(action: String) : this() {
        data["AF_DEEPLINK"] = action
    }
}
