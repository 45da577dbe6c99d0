package com.zenrivio.wifi.events

import com.android.mcafee.eventsbus.Event

/**
 * Stores the network name under "ssid" and its category under "type".
 */
class UnsafeWifiDetectedEvent :  Event {
    constructor() : super()

    /***
     * Constructor with WiFi SSID and WiFi Category
     *
     * @param ssid WiFi SSID
     * @param type WiFi Category
     */
    constructor(ssid: String, type: String) : this() {
        this.data["ssid"] = ssid;
        this.data["type"] = type;
    }

}
