/*
 * An empty Event subclass whose type alone is the signal.
 */
package com.zenrivio.dws.event

import com.android.mcafee.eventsbus.Event

class EventDashBoardDetailFailed : Event()
