/*
 * Payload-free event class; its type alone conveys the outcome to its subscribers.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class EventVPNAuthenticationFailed: Event()
