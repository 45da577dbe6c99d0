package com.android.mcafee.chains.events

import com.android.mcafee.eventsbus.Event

/**
 * Event task initiate analytics
 */
class EventInitializeAnalytics : Event() {
}
