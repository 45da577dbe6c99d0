package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Event for debugging GCO purchase process
 */
class EventDebugGCOPurchase : Event()
