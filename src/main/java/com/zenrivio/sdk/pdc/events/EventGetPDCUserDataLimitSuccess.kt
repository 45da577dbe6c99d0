package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.Event

/** Event for getting PDC data limit successful notification. */
class EventGetPDCUserDataLimitSuccess : Event()
