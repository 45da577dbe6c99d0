/*
 * Event-bus event for an open network, with its ssid and bssid stored under matching data keys.
 */
package com.zenrivio.wifi.events

import com.android.mcafee.eventsbus.Event

class OpenWifiDetectedEvent : Event {
    constructor() : super()

    constructor(ssid: String, bssid: String) : this() {
        this.data["ssid"] = ssid;
        this.data["bssid"] = bssid;
    }
}
