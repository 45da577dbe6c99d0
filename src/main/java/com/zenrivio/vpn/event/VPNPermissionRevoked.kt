/*
 * Declares a payload-free event, distinguished from others only by its class.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class VPNPermissionRevoked: Event()
