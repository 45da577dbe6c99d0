/*
 * Event type with no members beyond Event.
 */
package com.android.mcafee.ruleengine

import com.android.mcafee.eventsbus.Event

class UpdatedCardsEvent : Event()
