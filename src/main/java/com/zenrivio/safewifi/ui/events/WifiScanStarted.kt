/*
 * Event that can carry a network SSID string under the "ssid" key.
 */
package com.zenrivio.safewifi.ui.events

import com.android.mcafee.eventsbus.Event

class WifiScanStarted: Event {
    constructor()
    constructor(ssid: String): this() {
        data.put("ssid", ssid)
    }
}
