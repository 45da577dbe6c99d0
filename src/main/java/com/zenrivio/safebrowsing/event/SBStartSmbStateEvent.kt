/*
 * Event filled only by its secondary constructor, which writes four data entries: "name", "value",
 * "commandId" and "status". The no-argument constructor leaves data empty.
 */
package com.zenrivio.safebrowsing.event

import com.android.mcafee.eventsbus.Event

/**
 * Events for referencing the state of smb subscription
 */
class SBStartSmbStateEvent() : Event() {

    constructor(
        title: String,
        settingValue: String,
        commandId: String,
        status: Boolean
    ) : this() {
        data.put("name", title)
        data.put("value", settingValue)
        data.put("commandId", commandId)
        data.put("status", status)
    }
}
