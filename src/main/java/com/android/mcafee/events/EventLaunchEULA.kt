package com.android.mcafee.events

import com.android.mcafee.eventsbus.Event

/**
 * Launch EULA event
 */
class EventLaunchEULA : Event()
