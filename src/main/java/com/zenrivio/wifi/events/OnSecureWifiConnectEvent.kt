/*
 * Event-bus event carrying the connected network's ssid and bssid in its data map under those
 * keys.
 */
package com.zenrivio.wifi.events

import com.android.mcafee.eventsbus.Event

class OnSecureWifiConnectEvent : Event {
    constructor() : super()

    constructor(ssid: String, bssid: String) : this() {
        this.data["ssid"] = ssid;
        this.data["bssid"] = bssid;
    }
}
