/*
 * Event with no data; its type alone signals a clear-monitor request.
 */
package com.android.mcafee.ui.dashboard.settings.support

import com.android.mcafee.eventsbus.Event

class DebugMonitorClearMonitorEvent : Event()
