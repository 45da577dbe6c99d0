package com.zenrivio.vpn.ui.events

import com.android.mcafee.eventsbus.Event

/**
 * Event for the location permission card
 */
class LocationPermissionCardEvent : Event()
