/*
 * Declares a subclass of Event that adds no members of its own.
 */
package com.android.mcafee.app.bus.events

import com.android.mcafee.eventsbus.Event

class ClearAllNotificationsEvent : Event()
