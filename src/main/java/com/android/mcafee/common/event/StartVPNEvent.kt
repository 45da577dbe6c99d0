package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 *  Represents event to start the VPN service.
 */
class StartVPNEvent : Event()
