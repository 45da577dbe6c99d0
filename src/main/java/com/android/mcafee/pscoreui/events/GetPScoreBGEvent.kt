/*
 * An event-bus event with no payload, defined by subclassing Event.
 */
package com.android.mcafee.pscoreui.events

import com.android.mcafee.eventsbus.Event

class GetPScoreBGEvent : Event()
