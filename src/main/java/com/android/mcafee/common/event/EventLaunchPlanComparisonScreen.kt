package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Event to launch Plan Comparison screen
 */
class EventLaunchPlanComparisonScreen : Event()
