package com.android.mcafee.eventsbus.events

import com.android.mcafee.eventsbus.Event

/**
 * The EventInitial class extends Event as a base type
 * for initial events.
 *
 */
open class EventInitial : Event()
