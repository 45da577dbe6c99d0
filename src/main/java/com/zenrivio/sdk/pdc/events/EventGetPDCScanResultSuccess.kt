package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.Event

/** Event for getting PDC scan result data broker list successful notification. */
class EventGetPDCScanResultSuccess : Event()
