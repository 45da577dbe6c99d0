/*
 * Bodiless Event subclass whose only content is its own type.
 */
package com.android.mcafee.identity.dws.event

import com.android.mcafee.eventsbus.Event

class DwsScanNotDoneEvent : Event()
