/*
 * Payload-free event with default priority and no delay, so only its type matters.
 */
package com.android.mcafee.events

import com.android.mcafee.eventsbus.Event

class LaunchVSMMainScanEvent : Event()
