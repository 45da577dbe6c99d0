/*
 * Declares an event carrying no data, distinguished from others only by its type.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class AutoStartVPNEvent: Event()
