package com.android.mcafee.chains.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to initiate fetching the GA referrer
 */
class EventFetchGAReferrer : Event() {

}
