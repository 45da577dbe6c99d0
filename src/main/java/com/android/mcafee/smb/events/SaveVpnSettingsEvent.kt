package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class SaveVpnSettingsEvent : Event {

    public constructor() {}

    /**
     * The option is stored under "value", not "option".
     */
    public constructor(commandId: String, option: String) {
        getData().put("commandId", commandId)
        getData().put("value", option)
    }
}
