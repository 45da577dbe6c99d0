package com.android.mcafee.activation.claims.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used when claims are being synced.
 *
 */
class EventClaimsSyncProgress : Event()
