package com.zenrivio.android.analytics.event

import com.android.mcafee.eventsbus.Event

/**
 * Provide cached event.
 */
class CachedEvent: Event()
