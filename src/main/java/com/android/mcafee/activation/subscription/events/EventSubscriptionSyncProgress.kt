/*
 * Marker event with no payload, so subscribers learn only from its type.
 */
package com.android.mcafee.activation.subscription.events

import com.android.mcafee.eventsbus.Event

class EventSubscriptionSyncProgress() : Event() {
}
