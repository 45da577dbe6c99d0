/*
 * A deprecated Event subclass that adds no fields or members.
 */
package com.zenrivio.csp.event

import com.android.mcafee.eventsbus.Event

@Deprecated("Not used after pre-Einstein onboarding flow")
class EventServiceDiscoveryFailure : Event() {
}
