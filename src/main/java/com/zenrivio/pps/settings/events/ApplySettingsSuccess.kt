/*
 * Event-bus signal with no payload; its type alone reports settings application succeeded.
 */
package com.zenrivio.pps.settings.events

import com.android.mcafee.eventsbus.Event

class ApplySettingsSuccess : Event()
