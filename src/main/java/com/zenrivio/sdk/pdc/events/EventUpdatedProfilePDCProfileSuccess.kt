package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.Event

/** Event for PDC update profile successful notification. */
class EventUpdatedProfilePDCProfileSuccess : Event()
