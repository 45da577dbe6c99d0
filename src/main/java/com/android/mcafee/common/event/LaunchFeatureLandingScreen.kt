/*
 * Builds an event that names a feature and a deep link, storing the feature's name, the link and a
 * fixed extras value in the event data.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.DeepLinkEncoderUtil

@StabilityInferred(parameters = 0)
class LaunchFeatureLandingScreen : Event {
    constructor() : super()

    constructor(feature: Feature, deepLinkUri: String, isDeepLinkAlreadyEncoded: Boolean) : this() {
        // Encodes the link only when the caller says it is not yet encoded, so an already encoded
        // link passes through unchanged and is not encoded twice.
        val encodedDeepLinkUri = if (!isDeepLinkAlreadyEncoded) {
            DeepLinkEncoderUtil.encode(deepLinkUri)
        } else {
            deepLinkUri
        }
        data.put(FEATURE, feature.name)
        data.put(DEEP_LINK_URI, encodedDeepLinkUri)
        // Stores the text null, not a null value.
        data.put(EXTRAS, "null")
    }

    companion object {
        const val FEATURE = "feature"
        const val DEEP_LINK_URI = "deeplink_uri"
        const val EXTRAS = "extras"
    }
}
