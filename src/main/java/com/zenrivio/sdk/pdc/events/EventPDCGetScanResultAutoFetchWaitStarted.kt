package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.Event

/** Event for PDC scan result auto fetch wait started. */
class EventPDCGetScanResultAutoFetchWaitStarted : Event()
