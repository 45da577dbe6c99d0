package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.Event

/**
 * Event for PDC delete profile successful notification.
 * */
class EventDeletePDCProfileSuccess : Event()
