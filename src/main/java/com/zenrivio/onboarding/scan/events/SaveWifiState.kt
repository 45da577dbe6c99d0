/*
 * Event carrying one network SSID string under the "ssid" data key.
 */
package com.zenrivio.onboarding.scan.events

import com.android.mcafee.eventsbus.Event

class SaveWifiState() : Event() {

    constructor(ssid: String) : this() {
        data.put("ssid", ssid)
    }
}
