package com.zenrivio.vpn.ui.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to save the VPN auto connect option
 */
class SaveVpnSettingsEvent : Event {

    constructor() : super()

    constructor(
        option: String
    ) : this() {
        // The feature and key are fixed, so this event only ever saves the VPN auto-connect
        // setting; only the value varies.
        data["feature"] = "vpn"
        data["key"] = "auto_connect"
        data["value"] = option
    }
}
