/*
 * Event with no payload; its type alone is the signal.
 */
package com.zenrivio.safewifi.ui.events

import com.android.mcafee.eventsbus.Event

class WifiInitEvent : Event()
