package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Represents event to sync PD.
 */
class SyncPDEvent : Event()
