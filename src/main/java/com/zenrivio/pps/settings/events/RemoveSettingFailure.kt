/*
 * Event-bus signal with no payload; its type alone tells listeners a setting removal failed.
 */
package com.zenrivio.pps.settings.events

import com.android.mcafee.eventsbus.Event

class RemoveSettingFailure : Event()
