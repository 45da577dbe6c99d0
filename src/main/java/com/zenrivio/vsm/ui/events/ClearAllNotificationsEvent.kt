/*
 * Event with no payload of its own; only its class tells it apart.
 */
package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event

class ClearAllNotificationsEvent: Event()
