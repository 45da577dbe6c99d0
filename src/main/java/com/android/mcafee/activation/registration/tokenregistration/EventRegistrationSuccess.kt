/*
 * An event type with no data or behaviour of its own beyond Event.
 */
package com.android.mcafee.activation.registration.tokenregistration

import com.android.mcafee.eventsbus.Event

@Deprecated(message = "Not used after pre-Einstein onboarding flow")
@Suppress("EmptyClassBlock")
class EventRegistrationSuccess : Event() {
}
