package com.zenrivio.vpn.ui.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to fetch installed applications
 */
class FetchInstalledApplicationsEvent: Event() {
}
