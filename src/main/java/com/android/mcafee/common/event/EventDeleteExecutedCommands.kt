/*
 * Event that adds no data or members to its Event base.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class EventDeleteExecutedCommands() : Event() {}
