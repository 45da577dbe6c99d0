package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Event to Identify Breach Count
 */
class EventIdentityBreachCount : Event()
