package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Represents event for syncing Protection Score.
 */
class SyncPScoreEvent : Event()
