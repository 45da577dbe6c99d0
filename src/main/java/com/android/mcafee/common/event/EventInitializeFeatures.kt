package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Event to initialize features
 */
class EventInitializeFeatures : Event()
