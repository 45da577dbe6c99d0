package com.android.mcafee.activation.claims.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used when successfully synced claims.
 *
 */
class EventClaimsSyncSuccess : Event()
