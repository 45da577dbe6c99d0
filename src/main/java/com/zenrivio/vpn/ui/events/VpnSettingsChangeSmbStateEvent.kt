package com.zenrivio.vpn.ui.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to change a Vpn settings value
 */
class VpnSettingsChangeSmbStateEvent: Event {
    constructor() : super()
    constructor(title: String, settingValue: String) : this() {
        // The setting value is kept as a string under "value", paired with the setting's name.
        data["name"] = title
        data["value"] = settingValue
    }
}
