/*
 * Event subclass that adds no fields or data; only its type sets it apart.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class VPNBandwidthExpiredEvent : Event()
