/*
 * Event with no data; its type alone signals a log-filter start request.
 */
package com.android.mcafee.ui.dashboard.settings.support

import com.android.mcafee.eventsbus.Event

class EventStartLogFilter : Event()
