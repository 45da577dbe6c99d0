/*
 * Event-bus signal with no payload; listeners react to its type alone after settings fetch.
 */
package com.zenrivio.pps.settings.events

import com.android.mcafee.eventsbus.Event

class FetchSettingsSuccess : Event()
