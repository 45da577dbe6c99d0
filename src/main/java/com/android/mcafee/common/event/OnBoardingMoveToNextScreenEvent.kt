/*
 * Builds an event recording the URI of the screen being left and, optionally, a custom landing
 * screen URI.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class OnBoardingMoveToNextScreenEvent : Event {
    constructor() : super()
    constructor(fromUrl: String, customLandingScreenURI: String? = null) : this() {
        data.put(KEY_FROM_FRAGMENT_URI, fromUrl)
        // The custom landing key is added only when a URI is given, so readers must treat its
        // absence as no custom landing screen.
        customLandingScreenURI?.let {
            data.put(KEY_CUSTOM_LANDING_SCREEN_URI, it)
        }
    }

    companion object {
        const val KEY_FROM_FRAGMENT_URI = "from_fragment_uri"
        const val KEY_CUSTOM_LANDING_SCREEN_URI = "custom_landing_screen_uri"
    }
}
