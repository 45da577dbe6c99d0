package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.Event

/** Event for getting PDC profile successful notification. */
class EventGetPDCProfileSuccess : Event()
