/*
 * Event-bus signal with no payload; its type alone reports a setting removal succeeded.
 */
package com.zenrivio.pps.settings.events

import com.android.mcafee.eventsbus.Event

class RemoveSettingSuccess : Event()
