package com.zenrivio.wifi.events

import com.android.mcafee.eventsbus.Event

/**
 * Holds only the ssid under the key "ssid".
 */
class SaveWifiStatus : Event {
    constructor() : super()

    /***
     * Constructor with WiFi SSID
     *
     * @param ssid WiFi SSID
     */
    constructor(ssid: String) : this() {
        this.data["ssid"] = ssid;
    }
}
