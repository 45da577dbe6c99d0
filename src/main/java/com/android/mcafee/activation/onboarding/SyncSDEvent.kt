/*
 * Event type with no members beyond what Event supplies.
 */
package com.android.mcafee.activation.onboarding

import com.android.mcafee.eventsbus.Event

class SyncSDEvent : Event()
