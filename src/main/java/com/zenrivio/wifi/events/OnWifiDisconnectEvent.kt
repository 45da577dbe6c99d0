/*
 * Event-bus event for a Wi-Fi disconnect; it carries no data.
 */
package com.zenrivio.wifi.events

import com.android.mcafee.eventsbus.Event

class OnWifiDisconnectEvent : Event {
    constructor() : super()
}
