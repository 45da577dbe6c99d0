package com.zenrivio.wifi.events

import com.android.mcafee.eventsbus.Event

/**
 * The no-argument constructor leaves data empty; the other fills four keys.
 */
class AutoWifiScanSmbStateEvent : Event {
    constructor() : super()

    /***
     * Constructor with the setting's name, value, command id and status
     *
     * @param title setting name
     * @param settingValue setting value
     * @param commandId command id
     * @param status status
     */
    constructor(title: String, settingValue:String, commandId: String,status:Boolean) : this() {
        this.data["name"] = title;
        this.data["value"] = settingValue;
        this.data["commandId"] = commandId;
        // Status is stored as a Boolean, the other three values as strings.
        this.data["status"] = status;
    }
}
