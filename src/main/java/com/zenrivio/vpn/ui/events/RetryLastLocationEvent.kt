package com.zenrivio.vpn.ui.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to retry last selected location
 */
class RetryLastLocationEvent : Event()
