/*
 * Event that carries a command id and a setting string under "commandId" and "setting"; it stays
 * empty when built with no arguments.
 */
package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class EventWifiAutoScanSetting : Event {

    constructor() {

    }

    constructor(commandId: String, setting: String) {
        data.put("commandId", commandId)
        data.put("setting", setting)
    }
}
