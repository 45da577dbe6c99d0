package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.Event

/** Event for PDC create profile successful notification. */
class EventCreatedProfilePDCProfileSuccess : Event()
