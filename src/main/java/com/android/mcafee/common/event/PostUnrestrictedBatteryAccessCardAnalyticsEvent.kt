/*
 * Declares a bus event with no data and an empty class body.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class PostUnrestrictedBatteryAccessCardAnalyticsEvent : Event() {
}
