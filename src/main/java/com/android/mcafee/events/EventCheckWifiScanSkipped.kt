package com.android.mcafee.events

import com.android.mcafee.eventsbus.Event

/**
 * Event signalling that the Wi-Fi scan was skipped.
 */
class EventCheckWifiScanSkipped : Event()
