/*
 * Event subclass with no members, identified by its type alone.
 */
package com.android.mcafee.ruleengine

import com.android.mcafee.eventsbus.Event

class EventStateChanged : Event()
