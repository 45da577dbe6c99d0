package com.android.mcafee.eventsbus.events

/**
 * The EventSuspendProcessing class extends
 * EventInitial as a base type for events that suspend processing.
 *
 */
open class EventSuspendProcessing : EventInitial()
