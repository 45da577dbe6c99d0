package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Event to launch Feedback screen
 */
class EventLaunchFeedbackScreen : Event()
