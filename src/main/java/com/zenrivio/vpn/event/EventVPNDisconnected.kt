/*
 * Declares an event with no payload; its class is the whole signal.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class EventVPNDisconnected: Event()
