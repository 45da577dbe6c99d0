/*
 * An Event subclass that adds no fields, carrying only what the base Event holds.
 */
package com.zenrivio.csp.event

import com.android.mcafee.eventsbus.Event

class CSPInitializationProgressEvent : Event() {
}
