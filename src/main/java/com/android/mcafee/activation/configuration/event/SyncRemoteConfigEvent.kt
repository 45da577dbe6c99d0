/*
 * Event subclass with no fields; only its type distinguishes it.
 */
package com.android.mcafee.activation.configuration.event

import com.android.mcafee.eventsbus.Event

class SyncRemoteConfigEvent : Event()
