/*
 * Event-bus signal with no payload; its type alone tells listeners settings application failed.
 */
package com.zenrivio.pps.settings.events

import com.android.mcafee.eventsbus.Event

class ApplySettingsFailure : Event()
