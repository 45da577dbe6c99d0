/*
 * Bus event that carries no data; receivers act on its type alone.
 */
package com.zenrivio.billingui.event

import com.android.mcafee.eventsbus.Event

class EventStopVSMService : Event()
