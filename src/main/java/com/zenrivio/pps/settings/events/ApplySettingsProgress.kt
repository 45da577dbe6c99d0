/*
 * Event-bus signal with no payload, posted while settings application is under way.
 */
package com.zenrivio.pps.settings.events

import com.android.mcafee.eventsbus.Event

class ApplySettingsProgress: Event()
