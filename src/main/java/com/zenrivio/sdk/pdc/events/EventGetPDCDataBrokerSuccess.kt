package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.Event

/** Event for getting PDC data broker  list successful notification. */
class EventGetPDCDataBrokerSuccess : Event()
